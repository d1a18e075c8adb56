package com.velbeno.gifshow.config.consumer;

import com.google.gson.reflect.TypeToken;

import obiwan.ObiwanTaskFilterConfig;

/**
 * The type the switch "obiwanTaskFilterConfig" is read as.
 */
public final class SwitchConfigConsumer$doAccept$1$46 extends TypeToken<ObiwanTaskFilterConfig> {
}
