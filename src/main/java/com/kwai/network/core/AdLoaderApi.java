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

    /** Tells the ad network whether a loaded ad won or lost the bid. */
    public interface BidReporter extends bidding.BidController {
    }
}
