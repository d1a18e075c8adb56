/*
 * Makes one Retrofit service for the web container's backend calls, built the first time
 * apiServiceLazy is read, from the API host's base url, HTTP client and Gson.
 */
package com.kwai.yoda.api;

import app.network2.ApiClient;
import hosts.HostType;

import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The web container's API service, built on first use against the app's API host.
 */
public final class YodaApi {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build the service once and
     * all get that instance.
     */
    public final Lazy<YodaApiService> apiServiceLazy = LazyKt.lazy(() -> {
        ApiClient client = new ApiClient(HostType.API, null);
        // The adapter subscribes each call on the IO scheduler, so callers need no subscribeOn,
        // but results arrive there unless they observeOn another thread.
        return new Retrofit.Builder()
                .baseUrl(client.getBaseUrl())
                .client(client.getHttpClient())
                .addConverterFactory(GsonConverterFactory.create(client.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(YodaApiService.class);
    });
}
