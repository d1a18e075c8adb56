/*
 * Bridges download-task callbacks to an optional game-side listener and, on the three terminal
 * outcomes, to the owning service's CDN statistics. FrogDownloadService creates one instance per
 * enqueued request and registers it on the new task id, so each instance serves a single task.
 * Every callback first runs the superclass handler, then forwards to the listener without the task
 * argument. Only canceled, completed and error report statistics, each with its own status code.
 */
package download2;

import android.os.SystemClock;

import com.kwai.frog.game.ztminigame.download.FrogDownloadListener;
import com.velbeno.download.SimpleDownloadListener;

import app.download2.DownloadTask;

public class DownloadTaskListener extends SimpleDownloadListener {

    /**
     * Captured when the listener is built, just after the request is enqueued; reportCdnLoadStat
     * subtracts it from the clock at the terminal event to get the reported cost.
     */
    public final long startTime = SystemClock.elapsedRealtime();

    public final FrogDownloadService service;
    /**
     * May be null, so every callback checks it; service is used without a check.
     */
    public final FrogDownloadListener listener;

    public DownloadTaskListener(FrogDownloadService service, FrogDownloadListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void canceled(DownloadTask task) {
        super.canceled(task);
        if (listener != null) {
            listener.canceled();
        }
        service.reportCdnLoadStat(task, startTime, 2);
    }

    @Override
    public void completed(DownloadTask task) {
        super.completed(task);
        if (listener != null) {
            listener.completed();
        }
        service.reportCdnLoadStat(task, startTime, 1);
    }

    @Override
    public void error(DownloadTask task, Throwable e) {
        super.error(task, e);
        if (listener != null) {
            listener.error(e);
        }
        service.reportCdnLoadStat(task, startTime, 3);
    }

    @Override
    public void paused(DownloadTask task, long soFarBytes, long totalBytes) {
        super.paused(task, soFarBytes, totalBytes);
        if (listener != null) {
            listener.paused(soFarBytes, totalBytes);
        }
    }

    @Override
    public void pending(DownloadTask task, long soFarBytes, long totalBytes) {
        super.pending(task, soFarBytes, totalBytes);
        if (listener != null) {
            listener.pending(soFarBytes, totalBytes);
        }
    }

    @Override
    public void progress(DownloadTask task, long soFarBytes, long totalBytes) {
        super.progress(task, soFarBytes, totalBytes);
        if (listener != null) {
            listener.progress(soFarBytes, totalBytes);
        }
    }

    @Override
    public void resumed(DownloadTask task, long soFarBytes, long totalBytes) {
        super.resumed(task, soFarBytes, totalBytes);
        if (listener != null) {
            listener.resumed(soFarBytes, totalBytes);
        }
    }

    @Override
    public void started(DownloadTask task) {
        super.started(task);
        if (listener != null) {
            listener.started();
        }
    }

}
