package com.kwai.network.core;

/**
 * A key/value pair sent as one custom stat event.
 */
public class CustomStat {
    public final String key;
    public final String value;

    public CustomStat(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
