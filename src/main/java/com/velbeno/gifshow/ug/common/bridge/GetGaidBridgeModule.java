/*
 * Declares the getGaid bridge call in the ug namespace, marked forceMainThread false, with the
 * result delivered as a GaidResult.
 */
package com.velbeno.gifshow.ug.common.bridge;

import com.kwai.bridge.api.namespace.UGBridgeModule;

import app.bridge.BridgeMethod;
import app.bridge.BridgeParam;
import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;
import ugmodel.GaidResult;

public interface GetGaidBridgeModule extends UGBridgeModule {
    @BridgeMethod(forceMainThread = false, value = "getGaid")
    void getGaid(BridgeCallNode bridgeCallNode, @BridgeParam String params, BridgeCallback<GaidResult> bridgeCallback);
}
