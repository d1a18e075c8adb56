package com.kwai.network.core;

import com.kwai.network.library.customLogger.intenal.CustomEventRation;

/**
 * The custom loggers' configuration: per-event sampling ratios, when the server sent any.
 */
public final class CustomLoggerConfig {
    public static volatile CustomEventRation ration;

    private CustomLoggerConfig() {
    }
}
