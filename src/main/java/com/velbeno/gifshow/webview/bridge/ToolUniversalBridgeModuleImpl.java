package com.velbeno.gifshow.webview.bridge;

import com.kwai.bridge.BridgeCenter;

import java.util.List;
import java.util.Map;

import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;

/**
 * Answers getApiList with the functions of the registered modules that the caller's checkers let
 * through.
 */
public final class ToolUniversalBridgeModuleImpl implements ToolUniversalBridgeModule {

    @Override
    public void getApiList(BridgeCallNode bridgeCallNode, BridgeCallback<Map<String, List<String>>> bridgeCallback) {
        bridgeCallback.onSuccess(BridgeCenter.apiIndex.getApiMap(bridgeCallNode));
    }

    @Override
    public String getNameSpace() {
        return "tool";
    }
}
