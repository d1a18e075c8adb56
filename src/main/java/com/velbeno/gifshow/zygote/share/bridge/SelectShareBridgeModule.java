/*
 * Declares two bridge calls, each typed by its own request object and each answering the page
 * through a callback with a JsSuccessResult. The implementations supply the panel's behaviour.
 */
package com.velbeno.gifshow.zygote.share.bridge;

import com.kwai.bridge.api.namespace.ComponentBridgeModule;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import app.bridge.BridgeMethod;
import app.bridge.BridgeParam;
import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;
import shareparams.RequestHostInfo;
import shareparams.ThirdPlatformRequest;

/**
 * The "component" bridge's share panel: lists the platforms that can share and lets the user
 * pick one.
 */
public interface SelectShareBridgeModule extends ComponentBridgeModule {
    /**
     * Pages call this by the name "getAvailableShareThirdPlatforms". It takes a
     * ThirdPlatformRequest and, like selectShare, is flagged for the main thread.
     */
    @BridgeMethod(forceMainThread = true, value = "getAvailableShareThirdPlatforms")
    void getAvailableShareThirdPlatforms(BridgeCallNode callNode, @BridgeParam ThirdPlatformRequest request, BridgeCallback<JsSuccessResult> callback);

    /**
     * Pages call this by the name "selectShare". It takes a RequestHostInfo instead of a platform
     * request.
     */
    @BridgeMethod(forceMainThread = true, value = "selectShare")
    void selectShare(BridgeCallNode callNode, @BridgeParam RequestHostInfo request, BridgeCallback<JsSuccessResult> callback);
}
