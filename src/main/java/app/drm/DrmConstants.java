/*
 * Holds a zero flags constant and touches DrmSessionReference on load.
 */
package app.drm;

public final class DrmConstants {

    public static final int FLAGS_NONE = 0;




    static {
        // Reading EMPTY makes loading this class initialize DrmSessionReference too.
        androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference constant = androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference.EMPTY;
    }
}
