/*
 * Returns at once and runs AdjustIdTask on AsyncTask's shared thread pool, so the callback fires
 * later on a pool thread rather than on the calling thread. The params string is never read.
 */
package com.velbeno.gifshow.ug.common.bridge;

import android.os.AsyncTask;

import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;
import ugmodel.AdjustIdResult;

public final class GetAdjustIdBridgeModuleImp implements GetAdjustIdBridgeModule {
    @Override // com.kwai.bridge.api.namespace.UGBridgeModule
    public String getNameSpace() {
        return "ug";
    }

    @Override // com.velbeno.gifshow.ug.common.bridge.GetAdjustIdBridgeModule
    public void getAdjustId(BridgeCallNode bridgeCallNode, String params, BridgeCallback<AdjustIdResult> bridgeCallback) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new AdjustIdTask(bridgeCallback));
    }
}
