package com.velbeno.gifshow.retrofit;

/**
 * The network type and time zone that common parameters carry, as the common-parameter processor
 * reads them.
 */
public final class NetworkParams {
    private static final BaseParamsProcessor PROCESSOR = new BaseParamsProcessor();

    private NetworkParams() {
    }

    public static String getNetworkType() {
        return PROCESSOR.getNetworkType();
    }

    public static String getTimeZone() {
        return PROCESSOR.getTimeZone();
    }
}
