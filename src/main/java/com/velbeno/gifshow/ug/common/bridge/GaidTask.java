/*
 * Fetches the Google advertising ID for the getGaid bridge call. getAdvertisingIdInfo blocks and
 * must not be called on the main thread, which is why GetGaidBridgeModuleImp runs this task on a
 * pool thread. Any exception is logged and ends in the same 999003 error as a missing result.
 */
package com.velbeno.gifshow.ug.common.bridge;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.device.DeviceInfo2;
import app.bridge.core.BridgeCallback;
import app.logging2.AppLogger;
import ugmodel.GaidResult;

public final class GaidTask implements Runnable {
    public final BridgeCallback<GaidResult> callback;

    public GaidTask(BridgeCallback<GaidResult> bridgeCallback) {
        this.callback = bridgeCallback;
    }

    @Override
    public final void run() {
        AdvertisingIdClient.Info info;
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(DeviceInfo2.getApplication());
        } catch (Exception e) {
            AppLogger.INSTANCE.error("GetGaidBridgeModuleImp", "getGaid error", e);
            info = null;
        }
        if (info != null) {
            GaidResult gaidResult = new GaidResult();
            gaidResult.mResult = 1;
            // A null ID from getId is still reported as success; mResult 1 is set on this path
            // only.
            gaidResult.gaid = info.getId();
            this.callback.onSuccess(gaidResult);
            return;
        }
        this.callback.onError(999003, "getGaid error", null);
    }
}
