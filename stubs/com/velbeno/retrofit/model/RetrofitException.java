// Stand-in for the maker's Retrofit extension library (com.velbeno.retrofit), not served here.
package com.velbeno.retrofit.model;

import java.io.IOException;

import okhttp3.Request;

/**
 * A failure of one call, wrapped with the request that failed so reporters can name its host.
 */
public class RetrofitException extends IOException {

    public final Request mRequest;

    public RetrofitException(Throwable cause, Request request) {
        super(cause);
        this.mRequest = request;
    }
}
