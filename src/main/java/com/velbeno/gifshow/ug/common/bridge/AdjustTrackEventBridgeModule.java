/*
 * Declares the adjustTrackEvent bridge call in the ug namespace. It is marked with forceMainThread
 * true and receives its parameters as one raw string.
 */
package com.velbeno.gifshow.ug.common.bridge;

import com.kwai.bridge.api.namespace.UGBridgeModule;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import app.bridge.BridgeMethod;
import app.bridge.BridgeParam;
import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;

public interface AdjustTrackEventBridgeModule extends UGBridgeModule {
    @BridgeMethod(forceMainThread = true, value = "adjustTrackEvent")
    void trackEvent(BridgeCallNode bridgeCallNode, @BridgeParam String params, BridgeCallback<JsSuccessResult> bridgeCallback);
}
