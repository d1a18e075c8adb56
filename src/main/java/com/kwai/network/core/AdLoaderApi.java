package com.kwai.network.core;

import adbase.AdConfig;
import cn.AdLoader;

/**
 * Services of the ad kinds that create a loader for a config.
 */
public final class AdLoaderApi {
    private AdLoaderApi() {
    }

    public interface LoaderService {
        <T> AdLoader<T> createKwaiAdLoaderInstance(AdConfig<?> adConfig);
    }
}
