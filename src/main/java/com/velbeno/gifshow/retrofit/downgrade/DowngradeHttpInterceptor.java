/*
 * Retries a request against other hosts when its first call throws an IOException or gets an
 * unsuccessful answer. It tries each host in the CDN list of the last downgrade config, skipping
 * null entries and the request's own host, and returns the first successful answer. If no attempt
 * succeeds, it returns the answer of the last attempt that returned. If that last attempt threw
 * instead, it rethrows that IOException.
 */
package com.velbeno.gifshow.retrofit.downgrade;

import java.io.IOException;
import java.util.List;

import app.config4.DowngradeConfig;
import interceptor.InterceptorChainSource;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the downgrade config from the CDN hosts of the last known config when its own host
 * fails or answers with an error.
 */
public final class DowngradeHttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        IOException failure = null;
        Response response = null;
        try {
            response = chain.proceed(request);
            if (response.isSuccessful()) {
                return response;
            }
        } catch (IOException e) {
            failure = e;
        }
        // The config is read from a shared holder; when there is no config or no CDN list, the
        // first attempt's answer or exception is passed on as is.
        DowngradeConfig last = InterceptorChainSource.Holder.INSTANCE.source.downgradeConfig();
        List<String> cdnList = last != null ? last.getCdnList() : null;
        if (cdnList != null) {
            for (String host : cdnList) {
                if (host == null || host.equals(request.url().host())) {
                    continue;
                }
                // The previous unsuccessful response is closed before the next try so its body and
                // connection are released; only the last attempt's response can reach the caller.
                if (response != null) {
                    response.close();
                    response = null;
                }
                // Only the host is swapped; scheme, port, path and query of the original url are
                // kept.
                HttpUrl url = request.url().newBuilder().host(host).build();
                try {
                    response = chain.proceed(request.newBuilder().url(url).build());
                    if (response.isSuccessful()) {
                        return response;
                    }
                } catch (IOException e) {
                    failure = e;
                }
            }
        }
        if (response != null) {
            return response;
        }
        throw failure;
    }
}
