/*
 * Queues GaidTask on AsyncTask's shared thread pool and returns immediately, keeping the blocking
 * advertising-ID lookup off the caller's thread. The params string is ignored.
 */
package com.velbeno.gifshow.ug.common.bridge;

import android.os.AsyncTask;

import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;
import ugmodel.GaidResult;

public final class GetGaidBridgeModuleImp implements GetGaidBridgeModule {
    @Override // com.kwai.bridge.api.namespace.UGBridgeModule
    public String getNameSpace() {
        return "ug";
    }

    @Override // com.velbeno.gifshow.ug.common.bridge.GetGaidBridgeModule
    public void getGaid(BridgeCallNode bridgeCallNode, String params, BridgeCallback<GaidResult> bridgeCallback) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new GaidTask(bridgeCallback));
    }
}
