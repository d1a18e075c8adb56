package com.kwai.network.core;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The device's advertising id (GAID), read once off the main thread from Play services; empty
 * until it is known, and when Play services can't give it.
 */
public final class GaidHelper {
    public static volatile String gaid = "";

    private GaidHelper() {
    }

    public static void init() {
        ExecutorProvider.executeAsync(() -> {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(GameConfigManager.appContext);
                if (info != null && info.getId() != null) {
                    gaid = info.getId();
                }
            } catch (Exception e) {
                AdLogger.warn("GaidHelper", "gaid error: " + e);
            }
        });
    }
}
