package com.kwai.middleware.azeroth.logger;

/**
 * The cost of one API call to log.
 */
public abstract class ApiCostDetailStatEvent {

    /** Fills an event; AutoValue_ApiCostDetailStatEvent.Builder holds the values. */
    public abstract static class Builder {
    }

    /**
     * A builder whose values no request stat gives start at their neutral value: no keep-alive, no
     * proxy, ratio 1, no bytes counted.
     */
    public static Builder builder() {
        AutoValue_ApiCostDetailStatEvent.Builder builder = new AutoValue_ApiCostDetailStatEvent.Builder();
        builder.keepAlive = Boolean.FALSE;
        builder.proxyUsed = Boolean.FALSE;
        builder.ratio = 1f;
        builder.bytesToSend = 0L;
        builder.bytesSent = 0L;
        builder.bytesToReceive = 0L;
        builder.bytesReceived = 0L;
        return builder;
    }
}
