package com.velbeno.gifshow.config.consumer;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The type the switch "apiCostAnalyticsRatioConfig" is read as.
 */
public final class SwitchConfigConsumer$doAccept$1$58 extends TypeToken<Map<String, Float>> {
}
