/*
 * Translates download callbacks into emissions of a single shared DownloadEvent on an RxJava
 * emitter. Its count field carries the stage: 0 start, 1 progress, 2 complete, 3 canceled, 4
 * failed. Complete and cancel end the stream with onComplete, and failure ends it with onError.
 * During progress, startTime and endTime hold bytes received and total bytes rather than times.
 * Pause, resume, warning and pending callbacks emit nothing.
 */
package app.util7;

import app.download.DownloadCanceller;
import app.download.DownloadTask;
import app.logging2.DownloadLogger;
import app.logging2.ModuleLogger;
import app.model3.DownloadEvent;
import log.upload.ExceptionLogger;

import com.kwai.middleware.azeroth.download.KwaiDownloadListener;

import io.reactivex.ObservableEmitter;

/**
 * Download progress listener that forwards events to an RxJava ObservableEmitter.
 */
public final class DownloadTaskListener implements KwaiDownloadListener {

    /**
     * Mutated in place before every onNext, so a subscriber that stores the emitted object sees
     * later stages overwrite it.
     */
    public final DownloadEvent event;
    public final ObservableEmitter<DownloadEvent> emitter;
    public final boolean overwrite;
    public final DownloadCanceller downloader;

    @Override
    public void onPause(DownloadTask task) {
    }

    @Override
    public void onResume(DownloadTask task) {
    }

    @Override
    public void onWarning(DownloadTask task) {
    }

    @Override
    public void onCancel(DownloadTask task) {
        ModuleLogger logger = DownloadLogger.INSTANCE;
        logger.debug("DownloadHelper", ExceptionLogger.appendPair(
            new StringBuilder("task "),
            task.request.filename,
            " canceled"
        ));
        DownloadEvent downloadEvent = this.event;
        // Cancellation ends the stream normally with count 3, not with an error.
        downloadEvent.count = 3;
        this.emitter.onNext(downloadEvent);
        this.emitter.onComplete();
    }

    @Override
    public void onComplete(DownloadTask task) {
        ModuleLogger logger = DownloadLogger.INSTANCE;
        logger.debug("DownloadHelper", ExceptionLogger.appendPair(
            new StringBuilder("task "),
            task.request.filename,
            " complete"
        ));
        DownloadEvent downloadEvent = this.event;
        downloadEvent.count = 2;
        // Copies the total into the current field, so a download last reported as 512 of 2048 ends
        // with both values at 2048.
        this.event.startTime = this.event.endTime;
        this.emitter.onNext(this.event);
        this.emitter.onComplete();
    }

    @Override
    public void onStart(DownloadTask task) {
        ModuleLogger logger = DownloadLogger.INSTANCE;
        logger.debug("DownloadHelper", ExceptionLogger.appendPair(
            new StringBuilder("task ").append(task.getPriority()).append(' '),
            task.request.filename,
            " start"
        ));
        // status takes the getPriority value, the same value onProgress passes to cancelTask.
        this.event.status = task.getPriority();
        DownloadEvent downloadEvent = this.event;
        downloadEvent.count = 0;
        this.emitter.onNext(downloadEvent);
    }

    @Override
    public void onFail(DownloadTask task, Throwable e) {
        ModuleLogger logger = DownloadLogger.INSTANCE;
        logger.debug("DownloadHelper",
            new StringBuilder("task ")
                .append(task.request.filename)
                .append(" failed, e: ")
                .append(e)
                .toString());
        DownloadEvent downloadEvent = this.event;
        downloadEvent.count = 4;
        // Both progress fields are zeroed, so a failed event carries no stale byte counts.
        this.event.startTime = 0L;
        this.event.endTime = 0L;
        this.emitter.onNext(this.event);
        // A null cause is replaced with a generic exception, so the subscriber still receives a
        // throwable after the count 4 event.
        if (e == null) {
            e = new RuntimeException("DownloadHelper download error");
        }
        this.emitter.onError(e);
    }

    @Override
    public void onProgress(DownloadTask task, long current, long total) {
        ModuleLogger logger = DownloadLogger.INSTANCE;
        logger.debug("DownloadHelper", new StringBuilder("task ")
            .append(task.request.filename)
            .append(" progress ")
            .append(current)
            .append(' ').append(total)
            .toString());
        // Once the subscriber has disposed, no events are emitted. The task is cancelled only when
        // overwrite is set; otherwise the download keeps running unobserved.
        if (this.emitter.isDisposed()) {
            if (this.overwrite) {
                logger.debug("DownloadHelper", new StringBuilder("cancel task ")
                    .append(task.getPriority())
                    .append(' ')
                    .append(task.request.filename)
                    .toString());
                this.downloader.cancelTask(task.getPriority());
            }
        } else {
            DownloadEvent downloadEvent = this.event;
            downloadEvent.count = 1;
            // Example: 512 of 2048 bytes sets startTime to 512 and endTime to 2048.
            this.event.startTime = current;
            this.event.endTime = total;
            this.emitter.onNext(this.event);
        }
    }

    @Override
    public void onPending(DownloadTask task, long current, long total) {
    }

    public DownloadTaskListener(DownloadEvent event, ObservableEmitter<DownloadEvent> emitter, boolean overwrite,
                                 DownloadCanceller downloader) {
        this.event = event;
        this.emitter = emitter;
        this.overwrite = overwrite;
        this.downloader = downloader;
    }
}
