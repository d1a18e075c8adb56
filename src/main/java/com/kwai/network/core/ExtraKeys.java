package com.kwai.network.core;

/**
 * Keys of a crash message's extra-info JSON.
 */
public final class ExtraKeys {
    /** The page that was showing when the crash happened. */
    public static final String pageKey = "page";

    private ExtraKeys() {
    }
}
