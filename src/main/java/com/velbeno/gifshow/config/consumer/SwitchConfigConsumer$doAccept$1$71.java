package com.velbeno.gifshow.config.consumer;

import com.google.gson.reflect.TypeToken;

import slide.SlideDispatchConfig;

/**
 * The type the switch "slideDispatchSmartV2Config" is read as.
 */
public final class SwitchConfigConsumer$doAccept$1$71 extends TypeToken<SlideDispatchConfig> {
}
