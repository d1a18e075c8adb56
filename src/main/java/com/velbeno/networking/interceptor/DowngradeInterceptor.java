package com.velbeno.networking.interceptor;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns away the API paths the server asked to downgrade (switched off for now) with an IOException
 * before they leave; every other request passes.
 */
public class DowngradeInterceptor implements Interceptor {

    /** Paths switched off by the server's downgrade config. */
    public static final Set<String> sDowngradedPaths = new CopyOnWriteArraySet<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (sDowngradedPaths.contains(request.url().encodedPath())) {
            throw new IOException("downgraded: " + request.url().encodedPath());
        }
        return chain.proceed(request);
    }
}
