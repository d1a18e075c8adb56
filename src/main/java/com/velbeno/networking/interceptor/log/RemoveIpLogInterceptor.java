/*
 * Logs the value of the request's X-DEL-HEADER header, when it has one, under the event key
 * tmp_request_remove_ip, then sends the request down the OkHttp chain.
 */
package com.velbeno.networking.interceptor.log;

import com.velbeno.gifshow.log.LogManagerHolder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import requestutil.RequestHeaders;

public class RemoveIpLogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            String deleteHeader = (String) RequestHeaders.getHeader(request, "X-DEL-HEADER");
            if (deleteHeader != null) {
                LogManagerHolder.logger.log("tmp_request_remove_ip", deleteHeader);
            }
        } catch (Throwable t) {
            // Logging failures are ignored so the request still proceeds.
            t.getLocalizedMessage();
        }
        // The same request object is passed on, so the header is only logged here and still goes
        // out with the call.
        return chain.proceed(request);
    }
}
