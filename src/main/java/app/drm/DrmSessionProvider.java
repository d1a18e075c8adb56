/*
 * Factory contract returning a DrmSessionManager for a given MediaItem.
 */
package app.drm;

public interface DrmSessionProvider {

    androidx.media3.exoplayer.drm.DrmSessionManager createSession(androidx.media3.common.MediaItem format);






}
