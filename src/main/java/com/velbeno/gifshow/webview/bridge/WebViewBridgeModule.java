package com.velbeno.gifshow.webview.bridge;

import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import app.bridge.BridgeMethod;
import app.bridge.BridgeParam;
import app.bridge.core.BridgeCallback;
import app.bridge.core.BridgeModule;
import bridge.BridgeCallNode;

/**
 * The "webview" bridge module: a page opens another page, or has one loaded ahead in the
 * background; params is the JSON the page sent (url, data, launchOptions ...).
 */
public interface WebViewBridgeModule extends BridgeModule {

    @BridgeMethod("open")
    void open(BridgeCallNode bridgeCallNode, @BridgeParam String params, BridgeCallback<JsSuccessResult> bridgeCallback);

    @BridgeMethod(forceMainThread = true, value = "preload")
    void preload(BridgeCallNode bridgeCallNode, @BridgeParam String params, BridgeCallback<JsSuccessResult> bridgeCallback);
}
