package com.velbeno.gifshow.config.consumer;

import com.google.gson.reflect.TypeToken;

import app.logevent.UserRouteRule;

import java.util.Map;

/**
 * The type the switch "overseaUrtWhitelist" is read as.
 */
public final class SwitchConfigConsumer$doAccept$1$13 extends TypeToken<Map<String, Map<String, UserRouteRule>>> {
}
