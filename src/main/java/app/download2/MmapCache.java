package app.download2;

import android.app.PendingIntent;
import android.content.Context;

import com.velbeno.download.DownloadReceiver;

/**
 * Pending-intent helpers of the download notifications.
 */
public final class MmapCache {
    /** Immutable, and an update of the same request code replaces the extras. */
    public static final int pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

    private MmapCache() {
    }

    /** A broadcast to the download receiver cancelling the task; the task id is the request code. */
    public static PendingIntent cancelIntent(DownloadTask task) {
        Context context = DownloadGlobals.config.context;
        return PendingIntent.getBroadcast(context, task.getId(),
                DownloadReceiver.createIntent(context, task.getId(), DownloadReceiver.ACTION_CANCEL), pendingIntentFlags);
    }
}
