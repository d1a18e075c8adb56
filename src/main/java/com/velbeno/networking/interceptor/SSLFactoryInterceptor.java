package com.velbeno.networking.interceptor;

import java.io.IOException;

import javax.net.ssl.SSLException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * TLS goes through the client's socket factory (the system's here); a TLS failure is passed on
 * as the SSLException it is, with the host named.
 */
public class SSLFactoryInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (SSLException e) {
            SSLException named = new SSLException(chain.request().url().host() + ": " + e.getMessage());
            named.initCause(e);
            throw named;
        }
    }
}
