package com.velbeno.gifshow.config.consumer;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The type the switch "clientLogSamplingRatioConfig" is read as.
 */
public final class SwitchConfigConsumer$doAccept$1$56 extends TypeToken<Map<String, Float>> {
}
