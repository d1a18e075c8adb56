package com.velbeno.gifshow.ug.common.bridge;

import appenv.AppEnvInfo;
import download.DownloadCanceller;

import java.util.concurrent.Callable;

public final class CancelDownloadCallable<V> implements Callable {
    public final DownloadApkBridgeModuleImp module;

    public CancelDownloadCallable(DownloadApkBridgeModuleImp downloadApkBridgeModuleImp) {
        this.module = downloadApkBridgeModuleImp;
    }

    @Override
    public final Object call() {
        AppEnvInfo appEnvInfo = AppEnvInfo.instance;
        DownloadCanceller downloadCanceller = AppEnvInfo.downloadCanceller;
        if (downloadCanceller != null) {
            downloadCanceller.cancel(this.module.mDownloadId);
        }
        return Boolean.TRUE;
    }
}
