// Stand-in for the maker's image library's network layer (com.velbeno.image.network, not served here): a non-2xx answer as an IOException.
package com.velbeno.image.network;

import java.io.IOException;

import okhttp3.Response;

/**
 * A response whose status is not 2xx.
 */
public class OkHttpException extends IOException {
    public final int code;

    public OkHttpException(Response response) {
        super("HTTP " + response.code() + " " + response.message() + " " + response.request().url());
        this.code = response.code();
    }
}
