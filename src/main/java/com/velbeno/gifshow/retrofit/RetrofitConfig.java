package com.velbeno.gifshow.retrofit;

/**
 * The common-parameter processor the app's requests carry, set by the network pre-init.
 */
public final class RetrofitConfig {
    /** The API version the "ver" parameter carries. */
    public static final String VERSION = ApiVersion.CURRENT;
    public static volatile com.velbeno.retrofit.RetrofitConfig.Params paramsProcessor;

    private RetrofitConfig() {
    }
}
