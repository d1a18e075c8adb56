// Stand-in for the Azeroth SDK's (maker's middleware, not served) signature parameters.
package com.kwai.middleware.azeroth.utils;

/**
 * The SDK part of a request signature: toString is the text appended to what is signed, and
 * getHeaderBytes the bytes put before the signature (the format version, then the SDK version).
 */
public final class AzerothParams {

    private static final AzerothParams INSTANCE = new AzerothParams();

    /** Format version of the signature header. */
    public static final byte HEADER_VERSION = 1;

    /** Version of the SDK, written after the format version. */
    public static final byte[] SDK_VERSION = {1, 0, 0};

    public static AzerothParams getInstance() {
        return INSTANCE;
    }

    public byte[] getHeaderBytes() {
        byte[] header = new byte[1 + SDK_VERSION.length];
        header[0] = HEADER_VERSION;
        System.arraycopy(SDK_VERSION, 0, header, 1, SDK_VERSION.length);
        return header;
    }

    @Override
    public String toString() {
        return "sdkver=" + SDK_VERSION[0] + "." + SDK_VERSION[1] + "." + SDK_VERSION[2];
    }
}
