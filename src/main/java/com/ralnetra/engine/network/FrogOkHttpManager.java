package com.ralnetra.engine.network;

import okhttp3.OkHttpClient;

/**
 * The engine's HTTP client for the game's requests; an installed interceptor sees every call.
 */
public final class FrogOkHttpManager {
    private static final FrogOkHttpManager sInstance = new FrogOkHttpManager();

    private final OkHttpClient mBaseClient = new OkHttpClient();
    private volatile OkHttpClient mClient = mBaseClient;

    public static FrogOkHttpManager getInstance() {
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
