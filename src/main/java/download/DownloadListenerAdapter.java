/*
 * Bridges download-engine callbacks for one request to a KwaiDownloadListener. Each event wraps
 * the engine task together with the original request in a new DownloadTaskAdapter and forwards it
 * only when a listener is set. Cancel, complete and error also report a CDN load stat through
 * DownloadManagerImpl.reportLoadStat, with status 2, 1 and 3; the other events are only forwarded.
 * DownloadRunnable creates these adapters and hands them to DownloadGlobals.enqueue.
 */
package download;

import app.download.DownloadRequest;
import app.download2.DownloadTask;

import com.kwai.middleware.azeroth.download.KwaiDownloadListener;
import com.velbeno.download.SimpleDownloadListener;

public class DownloadListenerAdapter extends SimpleDownloadListener {
    /**
     * May be null; every callback checks it before forwarding.
     */
    public final KwaiDownloadListener listener;
    public final DownloadRequest task;
    public final DownloadManagerImpl handler;

    public DownloadListenerAdapter(final DownloadManagerImpl handler, final KwaiDownloadListener listener, final DownloadRequest task) {
        super();
        this.handler = handler;
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void canceled(final DownloadTask downloadTask) {
        // The stat is reported before the null check, so it is sent even when no listener is set.
        this.handler.reportLoadStat(downloadTask, null, 2);
        if (this.listener != null) {
            this.listener.onCancel(new DownloadTaskAdapter(this.task, downloadTask));
        }
    }

    @Override
    public void completed(final DownloadTask downloadTask) {
        // Only completed calls the superclass handler, and it does so before reporting.
        super.completed(downloadTask);
        this.handler.reportLoadStat(downloadTask, null, 1);
        if (this.listener != null) {
            this.listener.onComplete(new DownloadTaskAdapter(this.task, downloadTask));
        }
    }

    @Override
    public void error(final DownloadTask downloadTask, final Throwable t) {
        // The throwable goes both into the stat's extra message and to onFail.
        this.handler.reportLoadStat(downloadTask, t, 3);
        if (this.listener != null) {
            this.listener.onFail(new DownloadTaskAdapter(this.task, downloadTask), t);
        }
    }

    @Override
    public void paused(final DownloadTask downloadTask, final long n, final long n2) {
        // The paused and resumed callbacks drop the two byte counts; pending and progress forward
        // them.
        if (this.listener != null) {
            this.listener.onPause(new DownloadTaskAdapter(this.task, downloadTask));
        }
    }

    @Override
    public void pending(final DownloadTask downloadTask, final long n, final long n2) {
        if (this.listener != null) {
            this.listener.onPending(new DownloadTaskAdapter(this.task, downloadTask), n, n2);
        }
    }

    @Override
    public void progress(final DownloadTask downloadTask, final long n, final long n2) {
        if (this.listener != null) {
            this.listener.onProgress(new DownloadTaskAdapter(this.task, downloadTask), n, n2);
        }
    }

    @Override
    public void resumed(final DownloadTask downloadTask, final long n, final long n2) {
        if (this.listener != null) {
            this.listener.onResume(new DownloadTaskAdapter(this.task, downloadTask));
        }
    }

    @Override
    public void started(final DownloadTask downloadTask) {
        if (this.listener != null) {
            this.listener.onStart(new DownloadTaskAdapter(this.task, downloadTask));
        }
    }

    @Override
    public void warn(final DownloadTask downloadTask) {
        if (this.listener != null) {
            this.listener.onWarning(new DownloadTaskAdapter(this.task, downloadTask));
        }
    }
}
