package com.kwai.network.core;

/**
 * One queued MMP report, found by its key.
 */
public class MmpEntry {
    public final String key;

    public MmpEntry(String key) {
        this.key = key;
    }
}
