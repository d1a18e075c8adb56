/*
 * Handles each event of an APK download according to the code in the event's count field, driving
 * the module's dialog and the bridge callback. Code 0 stores the download id and code 1 updates
 * progress. Codes 2, 3 and 4 end the call with success, cancel or error, and each of them
 * dismisses the dialog and writes a log line.
 */
package com.velbeno.gifshow.ug.common.bridge;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.fragment.NewProgressFragment;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;
import com.velbeno.utility.Handlers;

import io.reactivex.functions.Consumer;

import app.model3.DownloadEvent;

import java.io.File;
import java.lang.ref.SoftReference;

import app.bridge.core.BridgeCallback;
import logging.DownloadLogger;

public final class DownloadStateConsumer<T> implements Consumer {
    public final DownloadApkBridgeModuleImp module;
    public final FragmentActivity activity;
    public final NewProgressFragment fragment;
    public final File file;
    public final BridgeCallback<JsSuccessResult> callback;

    public DownloadStateConsumer(DownloadApkBridgeModuleImp downloadApkBridgeModuleImp, FragmentActivity fragmentActivity, NewProgressFragment newProgressFragment, File file, BridgeCallback<JsSuccessResult> bridgeCallback) {
        this.module = downloadApkBridgeModuleImp;
        this.activity = fragmentActivity;
        this.fragment = newProgressFragment;
        this.file = file;
        this.callback = bridgeCallback;
    }

    @Override
    public void accept(Object obj) {
        DownloadEvent downloadEvent = (DownloadEvent) obj;
        // Codes outside 0 to 4 match no branch and are ignored.
        int state = downloadEvent.count;
        if (state == 0) {
            // The id is kept on the module so that cancelling the dialog can cancel this download.
            this.module.mDownloadId = downloadEvent.status;
        } else if (state == 1) {
            // startTime is passed as the current value and endTime as the total, both narrowed to
            // int.
            this.module.notifyProgress(new SoftReference<>(this.activity), (int) downloadEvent.startTime, (int) downloadEvent.endTime, this.fragment);
        } else if (state == 2) {
            this.module.dismissProgressBar(this.fragment);
            // The bridge is told of success before the installer is launched, so the call has
            // already succeeded if launching it then fails.
            this.callback.onSuccess(new JsSuccessResult());
            String name = this.file.getName();
            DownloadLogger logger = DownloadLogger.INSTANCE;
            String tag = this.module.TAG;
            logger.info(tag, "download " + name + " finish");
            this.module.wakeInstallApk(this.file);
        } else if (state == 3) {
            // Here the dismissal is posted through Handlers, while codes 2 and 4 dismiss the
            // dialog inline. Error code 999001 lets the caller tell a cancel apart from a failed
            // download.
            Handlers.post(new DismissProgressTask(this.module, this.fragment));
            this.callback.onError(999001, null, null);
            DownloadLogger logger = DownloadLogger.INSTANCE;
            String tag = this.module.TAG;
            logger.info(tag, "download cancel");
        } else if (state == 4) {
            this.module.dismissProgressBar(this.fragment);
            // Error code 999003 marks a failed download, as opposed to the 999001 sent on cancel.
            this.callback.onError(999003, null, null);
            DownloadLogger logger = DownloadLogger.INSTANCE;
            String tag = this.module.TAG;
            logger.info(tag, "download error");
        }
    }
}
