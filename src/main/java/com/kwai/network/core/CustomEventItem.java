package com.kwai.network.core;

/**
 * One custom SDK event: its name (the log kind) and its JSON data.
 */
public class CustomEventItem {
    public final String name;
    public final String data;

    public CustomEventItem(String name, String data) {
        this.name = name;
        this.data = data;
    }
}
