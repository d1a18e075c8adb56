package com.velbeno.networking.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports a request that still leaves over plain HTTP to a host listed as HTTPS-only.
 */
public class ForceHttpsReportInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!request.isHttps() && ForceHttpsInterceptor.sForceAllToHttps
                || !request.isHttps() && ForceHttpsHostsInterceptor.sHttpsHosts.contains(request.url().host())) {
            Log.w("ForceHttpsReport", "plain http to " + request.url().host() + request.url().encodedPath());
        }
        return chain.proceed(request);
    }
}
