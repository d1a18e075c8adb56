package com.kwai.network.core;

/**
 * Key of an SDK feature switch.
 */
public interface FeatureKey {
    String getKey();
}
