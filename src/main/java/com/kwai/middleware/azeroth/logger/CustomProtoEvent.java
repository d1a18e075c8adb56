package com.kwai.middleware.azeroth.logger;

/**
 * A custom protobuf payload to log: the encoded message, its type and the common params.
 */
public abstract class CustomProtoEvent {

    public abstract CommonParams commonParams();

    public abstract String type();

    public abstract byte[] payload();

    public static Builder builder() {
        return new CustomProtoEventImpl.Builder();
    }

    /** Builds an event; type and payload must be set. */
    public abstract static class Builder {
        public abstract Builder type(String type);

        public abstract Builder payload(byte[] payload);

        public abstract CustomProtoEvent build();
    }
}
