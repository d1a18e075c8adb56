package com.velbeno.gifshow.experiment;

import com.google.gson.reflect.TypeToken;

import monitor.NetworkMonitorStatisticsConfig;

/**
 * The type token ABTestMemorizeHelper's network monitor statistics config is parsed with.
 */
public final class ABTestMemorizeHelper$networkMonitorStatisticsConfig$2$1 extends TypeToken<NetworkMonitorStatisticsConfig> {
}
