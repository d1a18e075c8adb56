package com.kwai.network.core;

/**
 * Hears the ad that the ad server answered for a load.
 */
public interface AdLoadListener<T> {
    void onLoaded(T ad);
}
