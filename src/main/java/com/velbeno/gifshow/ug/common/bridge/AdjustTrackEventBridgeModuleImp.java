/*
 * Forwards a non-empty params string unchanged to AdjustPlugin.trackEvent and then reports
 * success. A null or empty string is rejected with code 125007 before the plugin is reached.
 */
package com.velbeno.gifshow.ug.common.bridge;

import com.velbeno.gifshow.api.appsflyer.AdjustPlugin;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;
import com.velbeno.utility.plugin.PluginManager;

import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;

public final class AdjustTrackEventBridgeModuleImp implements AdjustTrackEventBridgeModule {
    @Override // com.kwai.bridge.api.namespace.UGBridgeModule
    public String getNameSpace() {
        return "ug";
    }

    @Override // com.velbeno.gifshow.ug.common.bridge.AdjustTrackEventBridgeModule
    public void trackEvent(BridgeCallNode bridgeCallNode, String params, BridgeCallback<JsSuccessResult> bridgeCallback) {
        boolean hasInput = false;
        // Only null and zero length are rejected; the text is not parsed here, so a non-empty
        // string of any shape reaches the plugin.
        if (params != null && params.length() != 0) {
            hasInput = true;
        }
        if (!hasInput) {
            bridgeCallback.onError(125007, "The Input is invalid: root params should be object.", null);
            return;
        }
        PluginManager.get(AdjustPlugin.class).trackEvent(params);
        // Success is reported as soon as trackEvent returns, because that call gives no result
        // back.
        bridgeCallback.onSuccess(new JsSuccessResult());
    }
}
