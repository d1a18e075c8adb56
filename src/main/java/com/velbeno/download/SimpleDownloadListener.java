/*
 * Every DownloadListener callback is overridden with an empty body, so a subclass overrides only
 * what it needs and the rest do nothing; isLifecycleListener answers false.
 */
package com.velbeno.download;

import app.download2.DownloadTask;

/**
 * A listener that ignores every event; subclasses take the ones they need.
 */
public class SimpleDownloadListener implements DownloadListener {

    @Override
    public void started(DownloadTask task) {
    }

    @Override
    public void pending(DownloadTask task, long soFarBytes, long totalBytes) {
    }

    @Override
    public void connected(DownloadTask task, String etag, boolean isContinue, long soFarBytes, long totalBytes) {
    }

    @Override
    public void progress(DownloadTask task, long soFarBytes, long totalBytes) {
    }

    @Override
    public void blockComplete(DownloadTask task) {
    }

    @Override
    public void completed(DownloadTask task) {
    }

    @Override
    public void paused(DownloadTask task, long soFarBytes, long totalBytes) {
    }

    @Override
    public void resumed(DownloadTask task, long soFarBytes, long totalBytes) {
    }

    @Override
    public void canceled(DownloadTask task) {
    }

    @Override
    public void error(DownloadTask task, Throwable e) {
    }

    @Override
    public void warn(DownloadTask task) {
    }

    @Override
    public void lowStorage(DownloadTask task) {
    }

    @Override
    public boolean isLifecycleListener() {
        // False keeps subclasses out of the lifecycle role that the DownloadListener contract
        // reserves for the download manager's own listener. A subclass meant for that role must
        // override this.
        return false;
    }
}
