/*
 * Static entry points, one for each DRM session event: keys loaded, keys removed, keys restored,
 * session acquired, acquired with a state, manager error and session released. Each takes the
 * listener, an int flags value and the media period id. onSessionAcquiredWithState also takes a
 * state int, and onSessionManagerError takes the exception, matching the extra argument of the
 * listener callbacks they correspond to.
 */
package app.drm;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmEventDispatcher {

    public static void onKeysLoaded (DrmSessionEventListener listener,
            int flags, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId eventTime) {
    }

    public static void onKeysRemoved (DrmSessionEventListener listener,
            int flags, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId eventTime) {
    }

    public static void onKeysRestored (DrmSessionEventListener listener,
            int flags, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId eventTime) {
    }

    public static void onSessionAcquired (DrmSessionEventListener listener,
            int flags, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId eventTime) {
    }

    public static void onSessionAcquiredWithState (DrmSessionEventListener listener,
            int flags, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId eventTime, int state) {
    }

    public static void onSessionManagerError (DrmSessionEventListener listener,
            int flags, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId eventTime, Exception exception) {
    }

    public static void onSessionReleased (DrmSessionEventListener listener,
            int flags, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId eventTime) {
    }
}
