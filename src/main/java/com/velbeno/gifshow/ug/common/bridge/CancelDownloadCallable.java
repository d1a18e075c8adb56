/*
 * Run on a computation thread when the progress dialog is cancelled. It asks the shared downloader
 * to cancel the task whose ID the module last stored, and returns TRUE whether or not a downloader
 * is set.
 */
package com.velbeno.gifshow.ug.common.bridge;

import app.download.DownloadCanceller;
import env.AppEnvInfo;

import java.util.concurrent.Callable;

public final class CancelDownloadCallable<V> implements Callable {
    public final DownloadApkBridgeModuleImp module;

    public CancelDownloadCallable(DownloadApkBridgeModuleImp downloadApkBridgeModuleImp) {
        this.module = downloadApkBridgeModuleImp;
    }

    @Override
    public final Object call() {
        AppEnvInfo appEnvInfo = AppEnvInfo.instance;
        DownloadCanceller downloadCanceller = AppEnvInfo.downloader;
        if (downloadCanceller != null) {
            downloadCanceller.cancelTask(this.module.mDownloadId);
        }
        return Boolean.TRUE;
    }
}
