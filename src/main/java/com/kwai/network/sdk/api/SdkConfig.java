package com.kwai.network.sdk.api;

import com.kwai.network.sdk.core.KwaiCustomController;

/**
 * Settings of the SDK's init: the app's id, token and name and the callback that hears the result.
 * Made through the Builder.
 */
public class SdkConfig {
    public final String appId;
    public final String token;
    public final String appName;
    public final KwaiInitCallback ksInitCallback;
    /** What the host lets the SDK read; null allows all. */
    public final KwaiCustomController mKwaiCustomController;

    private SdkConfig(Builder builder) {
        this.appId = builder.mAppId;
        this.token = builder.mToken;
        this.appName = builder.mAppName;
        this.ksInitCallback = builder.mInitCallback;
        this.mKwaiCustomController = builder.mCustomController;
    }

    public static class Builder {
        private String mAppId;
        private String mToken;
        private String mAppName;
        private KwaiInitCallback mInitCallback;
        private KwaiCustomController mCustomController;

        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        public Builder token(String token) {
            mToken = token;
            return this;
        }

        public Builder appName(String appName) {
            mAppName = appName;
            return this;
        }

        public Builder setInitCallback(KwaiInitCallback callback) {
            mInitCallback = callback;
            return this;
        }

        public Builder setKwaiCustomController(KwaiCustomController controller) {
            mCustomController = controller;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
