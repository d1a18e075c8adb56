package com.kwai.network.core;

/**
 * The kind of ad (or ad-side monitor) an event of the ad SDK's loggers belongs to.
 */
public enum AdType {
    OTHER,
    INTERSTITIAL_VIDEO,
    NEO_VIDEO,
    PARAMS_MONITOR,
    RIAID
}
