/*
 * Declares the Java side of the bridge call "directShare": the page's parameters arrive as
 * ShareBridgeParams, and the outcome returns through the callback.
 */
package com.velbeno.gifshow.zygote.share.bridge;

import com.kwai.bridge.api.namespace.ComponentBridgeModule;

import app.bridge.BridgeMethod;
import app.bridge.BridgeParam;
import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;
import sharebridge.ShareBridgeParams;
import sharebridge.ShareBridgeResult;

/**
 * The "component" bridge's directShare: shares the page's content straight to one platform.
 */
public interface DirectShareBridgeModule extends ComponentBridgeModule {
    /**
     * The annotation's value is the name pages call, and forceMainThread marks the call for the
     * main thread.
     */
    @BridgeMethod(forceMainThread = true, value = "directShare")
    void directShare(BridgeCallNode bridgeCallNode, @BridgeParam ShareBridgeParams param, BridgeCallback<ShareBridgeResult> callback);
}
