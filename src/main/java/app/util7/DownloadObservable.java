/*
 * Downloads one URL to a file when subscribed and reports the outcome as DownloadEvent emissions.
 * subscribe resolves the directory and file name and returns early if the file already exists.
 * Otherwise it hands a DownloadRequest to the shared downloader with a DownloadTaskListener, which
 * drives the rest of the stream by mutating the same DownloadEvent instance.
 */
package app.util7;

import crash.CrashGuard;
import app.download.DownloadCanceller;
import app.download.DownloadRequest;
import env.AppEnvInfo;
import app.model3.DownloadEvent;
import app.storage2.CacheDirectories;
import log.upload.ApkDownloader;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

/**
 * An RxJava ObservableOnSubscribe implementation that downloads a URL to local storage,
 * reporting progress via DownloadEvent through an ObservableEmitter.
 */
public final class DownloadObservable<T> implements ObservableOnSubscribe<DownloadEvent> {

    public final String url;
    public final String savePath;
    public final String fileName;
    /**
     * Not read in subscribe; it is forwarded to the listener, which uses it to decide whether to
     * cancel the task after the subscriber disposes.
     */
    public final boolean overwrite;

    @Override
    public final void subscribe(ObservableEmitter<DownloadEvent> emitter) {
        String url = this.url;
        if (url == null) {
            // A null URL becomes empty, so the file-name derivation and the request both receive a
            // non-null string.
            url = "";
        }

        DownloadEvent downloadEvent = new DownloadEvent();

        DownloadCanceller downloader = AppEnvInfo.downloader;
        // Without an initialized downloader the stream errors immediately and no event is emitted.
        if (downloader == null) {
            emitter.onError(new Exception("The azeroth downloader hasn't init"));
            return;
        }

        String savePath = this.savePath;
        String finalSavePath;
        if (((savePath != null && savePath.length() != 0) ? 0 : 1) != 0) {
            CrashGuard.get();
            finalSavePath = CacheDirectories.instance
                .getFirstAvailableDir(".generate_cache", true)
                .getAbsolutePath();
        } else {
            finalSavePath = this.savePath;
        }

        String fileName = this.fileName;
        String finalFileName = ((fileName != null && fileName.length() != 0) ? 0 : 1) != 0
            ? ApkDownloader.toFileName(url)
            : this.fileName;

        File file = new File(finalSavePath, finalFileName);
        // An existing file is reported as count 2, the same code the listener uses for completion,
        // and the stream completes without any request; overwrite is not considered here.
        if (file.exists()) {
            downloadEvent.count = 2;
            emitter.onNext(downloadEvent);
            emitter.onComplete();
            return;
        }

        final DownloadRequest request = new DownloadRequest();
        request.setUrl(url);
        request.setDestination(finalSavePath, finalFileName);
        request.allowResume = false;
        request.cacheMode = "enqueue";

        downloader.startDownload(request, new DownloadTaskListener(
            downloadEvent,
            emitter,
            overwrite,
            downloader
        ));
    }

    public DownloadObservable(String url, String savePath, String fileName, boolean overwrite) {
        this.url = url;
        this.savePath = savePath;
        this.fileName = fileName;
        this.overwrite = overwrite;
    }

}
