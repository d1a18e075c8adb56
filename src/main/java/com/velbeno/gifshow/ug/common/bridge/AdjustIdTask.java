/*
 * Reads the ID from AdjustPlugin and reports it to the bridge callback. GetAdjustIdBridgeModuleImp
 * runs this task on a pool thread.
 */
package com.velbeno.gifshow.ug.common.bridge;

import com.velbeno.gifshow.api.appsflyer.AdjustPlugin;
import com.velbeno.utility.plugin.PluginManager;

import app.bridge.core.BridgeCallback;
import ugmodel.AdjustIdResult;

public final class AdjustIdTask implements Runnable {
    public final BridgeCallback<AdjustIdResult> callback;

    public AdjustIdTask(BridgeCallback<AdjustIdResult> bridgeCallback) {
        this.callback = bridgeCallback;
    }

    @Override
    public final void run() {
        String adjustId = PluginManager.get(AdjustPlugin.class).getAdjustId();
        // A null ID is the only failure case: it is reported with code 999003 and no result. On
        // success, mResult is set to 1 next to the ID.
        if (adjustId != null) {
            AdjustIdResult adjustIdResult = new AdjustIdResult();
            adjustIdResult.mResult = 1;
            adjustIdResult.adjustId = adjustId;
            this.callback.onSuccess(adjustIdResult);
            return;
        }
        this.callback.onError(999003, "getAdjustId error", null);
    }
}
