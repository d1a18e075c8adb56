// Stand-in for the maker's middleware download listener base (com.kwai.middleware.azeroth.download, not served here): ignores every step.
package com.kwai.middleware.azeroth.download;

import app.download.DownloadTask;

/**
 * A listener that does nothing; subclasses override the steps they want.
 */
public class DefaultKwaiDownloadListener implements KwaiDownloadListener {
    @Override
    public void onStart(DownloadTask task) {
    }

    @Override
    public void onPending(DownloadTask task, long soFarBytes, long totalBytes) {
    }

    @Override
    public void onProgress(DownloadTask task, long soFarBytes, long totalBytes) {
    }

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
    public void onComplete(DownloadTask task) {
    }

    @Override
    public void onCancel(DownloadTask task) {
    }

    @Override
    public void onFail(DownloadTask task, Throwable error) {
    }
}
