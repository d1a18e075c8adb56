/*
 * Immutable pair of a failure category and the throwable behind it, with a toString meant for log
 * output.
 */
package com.kwai.network.core;

import aegon.chrome.base.StringBuilderUtils;

public class FailReason {
    public final FailType type;
    public final Throwable cause;

    public FailReason(FailType type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public enum FailType {
        IO_ERROR,
        DECODING_ERROR,
        NETWORK_DENIED,
        OUT_OF_MEMORY,
        UNKNOWN
    }

    @Override
    public String toString() {
        // Yields text shaped like FailReason{type=IO_ERROR, cause=...}, with the cause's own
        // toString in place of the dots.
        return StringBuilderUtils.create("FailReason{type=").append(type).append(", cause=").append(cause).append('}').toString();
    }
}
