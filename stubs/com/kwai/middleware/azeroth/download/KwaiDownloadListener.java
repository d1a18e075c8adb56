// Stand-in for the maker's middleware download listener (com.kwai.middleware.azeroth.download, not served here): told of each step of a download.
package com.kwai.middleware.azeroth.download;

import app.download.DownloadTask;

/**
 * What a downloader tells about one task as it goes: start, pending and progress in bytes, pause,
 * resume, a warning, and the end (complete, cancel or fail).
 */
public interface KwaiDownloadListener {
    void onStart(DownloadTask task);

    void onPending(DownloadTask task, long soFarBytes, long totalBytes);

    void onProgress(DownloadTask task, long soFarBytes, long totalBytes);

    void onPause(DownloadTask task);

    void onResume(DownloadTask task);

    void onWarning(DownloadTask task);

    void onComplete(DownloadTask task);

    void onCancel(DownloadTask task);

    void onFail(DownloadTask task, Throwable error);
}
