package com.velbeno.gifshow.config.consumer;

import com.google.gson.reflect.TypeToken;

import heartbeat.HeartBeatDegradeConfig;

/**
 * The type the switch "heartBeatDegradeConfig" is read as.
 */
public final class SwitchConfigConsumer$doAccept$1$48 extends TypeToken<HeartBeatDegradeConfig> {
}
