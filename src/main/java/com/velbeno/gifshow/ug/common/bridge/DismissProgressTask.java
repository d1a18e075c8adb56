/*
 * Dismisses a download progress dialog through the module's null-tolerant dismissProgressBar;
 * DownloadStateConsumer posts it via Handlers when a download is cancelled.
 */
package com.velbeno.gifshow.ug.common.bridge;

import com.velbeno.gifshow.fragment.NewProgressFragment;

public final class DismissProgressTask implements Runnable {
    public final DownloadApkBridgeModuleImp module;
    public final NewProgressFragment fragment;

    public DismissProgressTask(DownloadApkBridgeModuleImp downloadApkBridgeModuleImp, NewProgressFragment newProgressFragment) {
        this.module = downloadApkBridgeModuleImp;
        this.fragment = newProgressFragment;
    }

    @Override
    public final void run() {
        this.module.dismissProgressBar(this.fragment);
    }
}
