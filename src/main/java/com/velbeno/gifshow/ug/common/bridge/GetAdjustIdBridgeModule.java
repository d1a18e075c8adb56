/*
 * Declares the getAdjustId bridge call in the ug namespace, marked forceMainThread false. Its
 * params argument is accepted, and the answer comes back through the callback.
 */
package com.velbeno.gifshow.ug.common.bridge;

import com.kwai.bridge.api.namespace.UGBridgeModule;

import app.bridge.BridgeMethod;
import app.bridge.BridgeParam;
import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;
import ugmodel.AdjustIdResult;

public interface GetAdjustIdBridgeModule extends UGBridgeModule {
    @BridgeMethod(forceMainThread = false, value = "getAdjustId")
    void getAdjustId(BridgeCallNode bridgeCallNode, @BridgeParam String params, BridgeCallback<AdjustIdResult> bridgeCallback);
}
