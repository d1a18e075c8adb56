/*
 * Holds an event's common params as an immutable value, with one field per getter of CommonParams.
 * AutoCommonParamsBuilder collects the settable values in boxed fields, where an unset value stays
 * null, and the constructor copies them into final fields that the getters return.
 */
package com.kwai.middleware.azeroth.logger;

import com.google.gson.JsonObject;

/**
 * The common params of an event as CommonParams.builder() builds them.
 */
public final class AutoCommonParams extends CommonParams {
    public final String sdkName;
    public final String eventKey;
    public final boolean needEncrypt;
    public final boolean realtime;
    public final float sampleRatio;
    public final JsonObject extraParams;
    public final String container;
    public final String identity;

    /**
     * needEncrypt, realtime and sampleRatio are unboxed into primitives here, so passing null for
     * any of them throws a NullPointerException. The marker argument is never read.
     */
    public AutoCommonParams(String sdkName, String eventKey, Boolean needEncrypt, Boolean realtime,
            Float sampleRatio, JsonObject extraParams, String container, String identity,
            AutoCommonParamsMarker marker) {
        this.sdkName = sdkName;
        this.eventKey = eventKey;
        this.needEncrypt = needEncrypt;
        this.realtime = realtime;
        this.sampleRatio = sampleRatio;
        this.extraParams = extraParams;
        this.container = container;
        this.identity = identity;
    }

    @Override public String getSdkName() {
        return this.sdkName;
    }

    @Override public JsonObject getExtraParams() {
        return this.extraParams;
    }

    @Override public boolean getNeedEncrypt() {
        return this.needEncrypt;
    }

    @Override public boolean getRealtime() {
        return this.realtime;
    }

    @Override public float getSampleRatio() {
        return this.sampleRatio;
    }

    @Override public String getIdentity() {
        return this.identity;
    }

    @Override public String getContainer() {
        return this.container;
    }

    @Override public String getEventKey() {
        return this.eventKey;
    }

    /**
     * Fields are boxed so that a value nobody set can be told apart from false or 0. Each setter
     * returns this so calls can be chained.
     */
    public static final class AutoCommonParamsBuilder extends CommonParams.CommonParamsBuilder {
        public String sdkName;
        public String eventKey;
        public Boolean needEncrypt;
        public Boolean realtime;
        public Float sampleRatio;
        public JsonObject extraParams;
        public String container;
        public String identity;

        @Override
        public CommonParams.CommonParamsBuilder setSdkName(String sdkName) {
            this.sdkName = sdkName;
            return this;
        }

        /**
         * The provider value is stored as the container, which getContainer later returns.
         */
        @Override
        public CommonParams.CommonParamsBuilder provider(String provider) {
            this.container = provider;
            return this;
        }

        @Override
        public CommonParams.CommonParamsBuilder setRealtime(boolean realtime) {
            this.realtime = realtime;
            return this;
        }

        @Override
        public CommonParams.CommonParamsBuilder setIdentity(String identity) {
            this.identity = identity;
            return this;
        }
    }
}
