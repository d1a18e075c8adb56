package com.ralnetra.engine.network.webscoket;

import com.ralnetra.engine.network.FrogExternalInterceptor;

import okhttp3.OkHttpClient;

/**
 * The engine's WebSocket connections for the game; their upgrade requests pass the installed
 * interceptor like the HTTP calls do.
 */
public final class WebSocketManagerImpl {
    private static final WebSocketManagerImpl sInstance = new WebSocketManagerImpl();

    private final OkHttpClient mBaseClient = new OkHttpClient();
    private volatile OkHttpClient mClient = mBaseClient;

    public static WebSocketManagerImpl getInstance() {
        return sInstance;
    }

    /** Replaces the interceptor; null removes it. */
    public synchronized void setInterceptor(FrogExternalInterceptor interceptor) {
        mClient = interceptor == null ? mBaseClient : mBaseClient.newBuilder().addInterceptor(interceptor).build();
    }

    public OkHttpClient getClient() {
        return mClient;
    }
}
