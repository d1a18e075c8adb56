package com.velbeno.gifshow.config.consumer;

import com.google.gson.reflect.TypeToken;

import obiwan.ObiwanRealTimeConfig;

/**
 * The type the switch "obiwanRealLogConfig" is read as.
 */
public final class SwitchConfigConsumer$doAccept$1$38 extends TypeToken<ObiwanRealTimeConfig> {
}
