package com.kwai.network.core;

/**
 * The SDK's custom event reporter: the event tracker's sink under the name its reporter
 * implements.
 */
public interface CustomLogger extends EventSink {
    void reportCustomEvent(String name, String data);

    @Override
    default void send(String name, String payload) {
        reportCustomEvent(name, payload);
    }
}
