package com.velbeno.download;

import app.download2.DownloadTask;

/**
 * Events of one download task, called in the order the task goes through them. A lifecycle
 * listener belongs to the download manager itself and can't be removed by callers.
 */
public interface DownloadListener {

    void started(DownloadTask task);

    void pending(DownloadTask task, long soFarBytes, long totalBytes);

    void connected(DownloadTask task, String etag, boolean isContinue, long soFarBytes, long totalBytes);

    void progress(DownloadTask task, long soFarBytes, long totalBytes);

    void blockComplete(DownloadTask task);

    void completed(DownloadTask task);

    void paused(DownloadTask task, long soFarBytes, long totalBytes);

    void resumed(DownloadTask task, long soFarBytes, long totalBytes);

    void canceled(DownloadTask task);

    void error(DownloadTask task, Throwable e);

    void warn(DownloadTask task);

    void lowStorage(DownloadTask task);

    boolean isLifecycleListener();
}
