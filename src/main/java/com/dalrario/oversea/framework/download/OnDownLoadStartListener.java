package com.dalrario.oversea.framework.download;

/**
 * Decides where a download's start runs: it is handed the runnable that starts the download.
 */
public interface OnDownLoadStartListener {
    void scheduleDownLoadRunnable(Runnable runnable);
}
