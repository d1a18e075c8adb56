/*
 * Static helpers whose parameters match each DownloadManager.Listener callback, with the listener
 * as the first argument. Every method body is empty, so a call returns at once, with no effect on
 * the listener, the manager or the download.
 */
package app.download3;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.Requirements;

public final class DownloadListenerHelper {
    /**
     * The Download and the Exception are accepted but never read, and no value is returned.
     */
    public static void onDownloadChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Download downloadItem, Exception e) {
    }
    public static void onDownloadRemoved(DownloadManager.Listener listener, DownloadManager downloadManager, Download downloadItem) {
    }
    public static void onDownloadsPausedChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean z) {
    }
    public static void onIdle(DownloadManager.Listener listener, DownloadManager downloadManager) {
    }
    public static void onInitialized(DownloadManager.Listener listener, DownloadManager downloadManager) {
    }
    /**
     * Both the Requirements object and the int passed with it are ignored here.
     */
    public static void onRequirementsStateChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Requirements requirements, int i) {
    }
    public static void onWaitingForRequirementsChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean z) {
    }
}
