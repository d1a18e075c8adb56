package com.kwai.network.core;

import aderror.AdError;

/**
 * Turns a failed ad server answer into the error a load listener hears.
 */
public final class AdErrorMapper {
    private AdErrorMapper() {
    }

    public static AdError fromResponse(int code, String message) {
        return new AdError(code, message == null ? "" : message);
    }
}
