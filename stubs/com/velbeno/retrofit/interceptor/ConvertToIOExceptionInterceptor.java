// Stand-in for the maker's Retrofit extension (com.velbeno.retrofit, not served): turns a call's runtime failure into an IOException.
package com.velbeno.retrofit.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Any non-IO failure further down the chain reaches the caller as an IOException, so a call's
 * error callback sees it instead of the thread dying.
 */
public class ConvertToIOExceptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
