/*
 * OkHttp interceptor that gives a request one more try on another host when the first attempt
 * throws or returns a non-success status. switchHost picks the API host list for URLs containing
 * "requestConfig" and the ulog list for all others. It then moves to the host after the current
 * one, wrapping to the start. If the current host is not in the list, the request comes back
 * unchanged and the retry goes to the same host.
 */
package com.velbeno.gifshow.apm.safemode;

import app.maintenance.HostConfig;
import app.text.KotlinStrings;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchHostOnRetryFailedInterceptor implements Interceptor {
    public SwitchHostOnRetryFailedInterceptor(int type) {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        try {
            response = chain.proceed(request);
            // A null response throws here, which the catch turns into a host-switched retry.
            Intrinsics.checkNotNull(response);
            response.isSuccessful();
            if (!response.isSuccessful()) {
                // The failed response is closed before the next call so its connection is
                // released.
                response.close();
                request = switchHost(request);
                response = chain.proceed(request);
            }
        } catch (Throwable unused) {
            // If the retry above threw, request already holds the switched host, so this switches
            // once more, for example from b to c. Errors here propagate to the caller.
            response = chain.proceed(switchHost(request));
        }
        return response;
    }

    public final Request switchHost(Request request) {
        List<String> hosts;
        HttpUrl.Builder newBuilder = request.url().newBuilder();
        String host = request.url().host();
        String httpUrl = request.url().toString();
        String str = null;
        if (StringsKt.contains(httpUrl, "uploadException", false)) {
            hosts = HostConfig.getSafeModeUlogHosts();
        } else {
            hosts = StringsKt.contains(httpUrl, "requestConfig", false) ? HostConfig.getSafeModeApiHosts() : HostConfig.getSafeModeUlogHosts();
        }
        // Takes the host following the current one, wrapping around to the first
        if (hosts != null) {
            // Example: hosts [a, b, c] with current host c give index 2 and nextIndex 3, which is
            // not below the size 3, so a is chosen.
            int index = 0;
            Iterator<String> iterator = hosts.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    if (Intrinsics.areEqual(host, iterator.next())) {
                        int nextIndex = index + 1;
                        if (nextIndex >= hosts.size()) {
                            str = hosts.get(0);
                        } else {
                            str = hosts.get(nextIndex);
                        }
                        break;
                    } else {
                        index++;
                    }
                } else {
                    break;
                }
            }
        }
        if (str == null || KotlinStrings.isBlank(str)) {
            return request;
        }
        // Only the host changes; scheme, port, path and query stay as they were.
        newBuilder.host(str);
        return request.newBuilder().url(newBuilder.build()).build();
    }
}
