package com.velbeno.gifshow.util.http;

import okhttp3.ConnectionPool;

/**
 * HTTP state shared by the app's clients.
 */
public final class HttpUtil {
    /** One pool, so clients built with it reuse each other's connections. */
    public static final ConnectionPool sharedConnectionPool = new ConnectionPool();

    private HttpUtil() {
    }
}
