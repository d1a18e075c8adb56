package com.kwai.middleware.azeroth.logger;

/**
 * A custom protobuf payload to log.
 */
public abstract class CustomProtoEvent {
}
