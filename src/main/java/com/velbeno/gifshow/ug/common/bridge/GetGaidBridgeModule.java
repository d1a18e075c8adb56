package com.velbeno.gifshow.ug.common.bridge;

import com.kwai.bridge.api.namespace.UGBridgeModule;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;
import bridgecallback.BridgeCallback;
import bridgenode.BridgeCallNode;
import ugmodel.GaidResult;

public interface GetGaidBridgeModule extends UGBridgeModule {
    @BridgeMethod(forceMainThread = false, value = "getGaid")
    void getGaid(BridgeCallNode bridgeCallNode, @BridgeParam String params, BridgeCallback<GaidResult> bridgeCallback);
}
