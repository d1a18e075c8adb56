/*
 * Holds a built custom proto event. Builder collects the type, payload and optional common params;
 * build() checks that the two required values are there and fills in default common params when
 * none were set. The getters return the stored references unchanged.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * The custom proto event as it is built; common params default to the plain native ones.
 */
public final class CustomProtoEventImpl extends CustomProtoEvent {
    public final CommonParams mCommonParams;
    public final String mType;
    public final byte[] mPayload;

    CustomProtoEventImpl(CommonParams commonParams, String type, byte[] payload) {
        mCommonParams = commonParams;
        mType = type;
        mPayload = payload;
    }

    @Override
    public CommonParams commonParams() {
        return mCommonParams;
    }

    @Override
    public String type() {
        return mType;
    }

    @Override
    public byte[] payload() {
        return mPayload;
    }

    public static final class Builder extends CustomProtoEvent.Builder {
        public CommonParams commonParams;
        public String type;
        public byte[] payload;

        @Override
        public CustomProtoEvent.Builder type(String type) {
            this.type = type;
            return this;
        }

        @Override
        public CustomProtoEvent.Builder payload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public CustomProtoEvent build() {
            // Every missing property is named: if neither was set, the message reads "Missing
            // required properties: type payload".
            if (type == null || payload == null) {
                throw new IllegalStateException("Missing required properties:" + (type == null ? " type" : "") + (payload == null ? " payload" : ""));
            }
            // Without common params, the event gets a new set with "NATIVE" as both SDK name and
            // provider.
            return new CustomProtoEventImpl(commonParams != null ? commonParams : CommonParams.builder().setSdkName("NATIVE").provider("NATIVE").build(), type, payload);
        }
    }
}
