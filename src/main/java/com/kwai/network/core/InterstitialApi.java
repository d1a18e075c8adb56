package com.kwai.network.core;

/**
 * The interstitial ad service, registered in ServiceManager by the SDK's init.
 */
public final class InterstitialApi {
    private InterstitialApi() {
    }

    public interface Service extends AdLoaderApi.LoaderService {
    }
}
