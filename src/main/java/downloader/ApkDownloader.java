package downloader;

import app.model3.DownloadEvent;
import app.util7.DownloadObservable;

import io.reactivex.Observable;

/**
 * Downloads a file through the app's downloader (AppEnvInfo.downloader) and reports it as a stream
 * of DownloadEvents: count 0 at start (status is the task id), 1 on progress (startTime bytes of
 * endTime), 2 complete, 3 cancelled, 4 failed.
 */
public final class ApkDownloader extends log.upload.ApkDownloader {

    private ApkDownloader() {
    }

    /**
     * Downloads url into savePath/fileName; overwrite (cancel the task when the stream is disposed)
     * defaults to false (mask bit 8). An empty savePath or fileName takes the cache folder or the
     * url's last path segment.
     */
    public static Observable<DownloadEvent> download(String url, String savePath, String fileName, boolean overwrite, int mask) {
        if ((mask & 8) != 0) {
            overwrite = false;
        }
        return Observable.create(new DownloadObservable<DownloadEvent>(url, savePath, fileName, overwrite));
    }

    /** Downloads url into the cache folder under its last path segment. */
    public static Observable<DownloadEvent> download(String url) {
        return download(url, "", "", false, 0);
    }

    public static Observable<DownloadEvent> download(String url, String savePath, String fileName) {
        return download(url, savePath, fileName, false, 0);
    }

    /** The name a download of the url is saved under. */
    public static String getFileName(String url) {
        return toFileName(url);
    }

    public static void copyToClipboard(android.content.Context context, String text) {
        copyText(context, text);
    }
}
