/*
 * An OkHttp interceptor that keeps a per-host cookie store in a static map shared by all
 * instances. Before the call it appends each stored name=value pair to the request's Cookie
 * header. After the response it stores the first name=value part of each Set-Cookie header. A
 * later value for the same name replaces the earlier one, and attributes such as Path or Expires
 * are dropped.
 */
package com.velbeno.networking.interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the cookies a host sets (Set-Cookie, name=value) and sends them back to that host,
 * after any Cookie header the request already has.
 */
public class AddCookieInterceptor implements Interceptor {

    /**
     * Host to cookie name to value; each inner LinkedHashMap keeps insertion order and is guarded
     * by synchronizing on itself.
     */
    static final Map<String, Map<String, String>> sCookies = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = request.url().host();
        Map<String, String> kept = sCookies.get(host);
        if (kept != null && !kept.isEmpty()) {
            StringBuilder cookie = new StringBuilder();
            String given = request.header("Cookie");
            if (given != null && !given.isEmpty()) {
                cookie.append(given);
            }
            synchronized (kept) {
                for (Map.Entry<String, String> entry : kept.entrySet()) {
                    // The separator goes only between pairs: a given "a=1" with stored b=2 becomes
                    // "a=1; b=2".
                    if (cookie.length() > 0) {
                        cookie.append("; ");
                    }
                    cookie.append(entry.getKey()).append('=').append(entry.getValue());
                }
            }
            request = request.newBuilder().header("Cookie", cookie.toString()).build();
        }
        Response response = chain.proceed(request);
        List<String> setCookies = response.headers("Set-Cookie");
        if (!setCookies.isEmpty()) {
            Map<String, String> cookies = sCookies.get(host);
            if (cookies == null) {
                cookies = new LinkedHashMap<>();
                sCookies.put(host, cookies);
            }
            synchronized (cookies) {
                for (String setCookie : setCookies) {
                    // Only the text before the first ';' counts: "sid=xyz; Path=/" gives name
                    // "sid" and value "xyz". A pair with no '=' or an empty name (eq <= 0) is
                    // skipped.
                    String pair = setCookie.split(";", 2)[0];
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
            }
        }
        return response;
    }
}
