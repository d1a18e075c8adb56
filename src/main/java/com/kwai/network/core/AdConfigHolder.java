package com.kwai.network.core;

import android.content.Context;

import com.kwai.network.sdk.api.SdkConfig;

public class AdConfigHolder implements PromotionLoginResponse {

    /**
     * Defaults to NORMAL mode and enabled until changed.
     */
    public InitConfig.InitMode mode = InitConfig.InitMode.NORMAL;

    public boolean enabled = true;

    /** Set when the init chain has run to its end with the SDK enabled. */
    public boolean initialized;

    public Context context;

    public SdkConfig sdkConfig;

    public AdConfigHolder(Context context, SdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        this.context = context;
    }
}
