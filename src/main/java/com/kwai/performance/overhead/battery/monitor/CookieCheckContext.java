package com.kwai.performance.overhead.battery.monitor;

import com.google.gson.Gson;

/**
 * The battery monitor's JSON serializer for the state and dump lines it reports.
 */
public final class CookieCheckContext {
    public static final Gson serializer = new Gson();

    private CookieCheckContext() {
    }
}
