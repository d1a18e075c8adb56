package com.velbeno.gifshow.config.consumer;

import com.google.gson.reflect.TypeToken;

import monitor.NetworkMonitorStatisticsConfig;

/**
 * The type the switch "ipcOptConfig" is read as.
 */
public final class SwitchConfigConsumer$doAccept$1$43 extends TypeToken<NetworkMonitorStatisticsConfig> {
}
