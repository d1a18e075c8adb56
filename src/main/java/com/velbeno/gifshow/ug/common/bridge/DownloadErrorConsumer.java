/*
 * Handles errors from the ApkDownloader stream. It logs the throwable's message under the module's
 * tag and fails the bridge call with code 999003, using that same message, which may be null, as
 * the error text.
 */
package com.velbeno.gifshow.ug.common.bridge;

import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import io.reactivex.functions.Consumer;

import app.bridge.core.BridgeCallback;
import logging.DownloadLogger;

public final class DownloadErrorConsumer<T> implements Consumer {
    public final BridgeCallback<JsSuccessResult> callback;
    public final DownloadApkBridgeModuleImp module;

    public DownloadErrorConsumer(DownloadApkBridgeModuleImp downloadApkBridgeModuleImp, BridgeCallback<JsSuccessResult> bridgeCallback) {
        this.module = downloadApkBridgeModuleImp;
        this.callback = bridgeCallback;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        DownloadLogger.INSTANCE.error(this.module.TAG, "download catch error:" + throwable.getMessage());
        this.callback.onError(999003, throwable.getMessage(), null);
    }
}
