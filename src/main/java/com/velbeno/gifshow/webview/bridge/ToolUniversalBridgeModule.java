package com.velbeno.gifshow.webview.bridge;

import com.kwai.bridge.api.namespace.ToolBridgeModule;

import java.util.List;
import java.util.Map;

import app.bridge.BridgeMethod;
import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;

/**
 * The "tool" bridge module: what a page may learn about the bridge itself.
 */
public interface ToolUniversalBridgeModule extends ToolBridgeModule {

    /** The bridge functions the calling page may use, by namespace. */
    @BridgeMethod("getApiList")
    void getApiList(BridgeCallNode bridgeCallNode, BridgeCallback<Map<String, List<String>>> bridgeCallback);
}
