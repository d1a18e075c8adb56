package com.kwai.network.core;

/**
 * The rewarded ad service, registered in ServiceManager by the SDK's init.
 */
public final class RewardApi {
    private RewardApi() {
    }

    public interface Service extends AdLoaderApi.LoaderService {
    }
}
