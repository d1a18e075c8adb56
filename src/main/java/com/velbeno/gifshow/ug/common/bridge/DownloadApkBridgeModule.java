/*
 * Declares the downloadApk bridge call in the ug namespace, which takes the APK URLs as an
 * ApkDownloadInfo. It is marked forceMainThread true, and its implementation shows a dialog from
 * this call.
 */
package com.velbeno.gifshow.ug.common.bridge;

import com.kwai.bridge.api.namespace.UGBridgeModule;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import app.bridge.BridgeMethod;
import app.bridge.BridgeParam;
import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;
import ugmodel.ApkDownloadInfo;

public interface DownloadApkBridgeModule extends UGBridgeModule {
    @BridgeMethod(forceMainThread = true, value = "downloadApk")
    void downloadApk(BridgeCallNode bridgeCallNode, @BridgeParam ApkDownloadInfo apkDownloadInfo, BridgeCallback<JsSuccessResult> bridgeCallback);
}
