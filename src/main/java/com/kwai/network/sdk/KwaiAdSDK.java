package com.kwai.network.sdk;

import com.kwai.network.core.AdLoaderManagerImpl;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;

/**
 * Entry point of the ad SDK: hands out the loader manager, whose loaders find the ad services
 * that the SDK's init registers.
 */
public final class KwaiAdSDK {
    private static final KwaiAdLoaderManager sLoaderManager = new AdLoaderManagerImpl();

    private KwaiAdSDK() {
    }

    public static KwaiAdLoaderManager getKwaiAdLoaderManager() {
        return sLoaderManager;
    }
}
