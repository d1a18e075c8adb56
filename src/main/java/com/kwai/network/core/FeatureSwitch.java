package com.kwai.network.core;

/**
 * Service that tells whether an SDK feature is switched on.
 */
public interface FeatureSwitch {
    boolean isEnabled(FeatureKey key, boolean defaultValue);
}
