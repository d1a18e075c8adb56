package com.kwai.network.core;

import aderror.AdError;

/**
 * Makes the error that an ad listener is told of.
 */
public final class AdErrorFactory {
    private AdErrorFactory() {
    }

    public static AdError create(int code, String message) {
        return new AdError(code, message);
    }
}
