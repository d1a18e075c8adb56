package com.kwai.middleware.azeroth.net.response;

/**
 * A failed API call: the cause as the network layer reported it.
 */
public class AzerothApiError extends Exception {
    public AzerothApiError(Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
    }
}
