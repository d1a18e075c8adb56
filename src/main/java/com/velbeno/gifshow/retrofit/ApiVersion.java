package com.velbeno.gifshow.retrofit;

/**
 * The API version every request names ("ver").
 */
public final class ApiVersion {

    public static final String CURRENT = "1.0";

    private ApiVersion() {
    }
}
