package app.download2;

import app.reflect.CleanupRunnable;

import com.kwai.video.hodor.ResourceDownloadTask;

import java.io.IOException;

/**
 * The download engine's callback of one resource task: its events go on to the task, on the
 * calling thread for a sync-callback task, else posted to the main thread.
 */
public final class ResourceDownloadCallback implements ResourceDownloadTask.ResourceDownloadCallback {
    public final DownloadTask listener;

    public ResourceDownloadCallback(DownloadTask listener) {
        this.listener = listener;
    }

    private void deliver(Runnable event) {
        if (listener.isSyncCallback()) {
            event.run();
        } else {
            DownloadTask.sUIHandler.post(event);
        }
    }

    @Override
    public void onStarted() {
        listener.mStartTime = System.currentTimeMillis();
        deliver(new CleanupRunnable(this, 3));
    }

    @Override
    public void onConnected(String etag, boolean isContinue, long soFarBytes, long totalBytes) {
        listener.mIsContinue = isContinue;
        deliver(() -> listener.onConnected(listener.getId(), etag, isContinue, soFarBytes, totalBytes));
    }

    @Override
    public void onProgress(long soFarBytes, long totalBytes) {
        deliver(() -> listener.onProgress(soFarBytes, totalBytes));
    }

    @Override
    public void onPending(long soFarBytes, long totalBytes) {
        deliver(() -> listener.onPending(soFarBytes, totalBytes));
    }

    @Override
    public void onPaused(long soFarBytes, long totalBytes) {
        deliver(() -> listener.onPause(soFarBytes, totalBytes));
    }

    /** The block-complete listeners run here, off the main thread, before completion is delivered. */
    @Override
    public void onCompleted() {
        listener.mCompleteTime = System.currentTimeMillis();
        listener.onBlockCompleted();
        deliver(listener::onCompleted);
    }

    @Override
    public void onFailed(Throwable e) {
        Throwable error = e != null ? e : new IOException("download failed");
        deliver(() -> listener.onError(error));
    }

    @Override
    public void onCancelled() {
        deliver(listener::onCancel);
    }
}
