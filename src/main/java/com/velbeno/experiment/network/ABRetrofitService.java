/*
 * Retrofit GET endpoint for a config string; the key argument serves as the request URL and timing
 * rides along as a request tag.
 */
package com.velbeno.experiment.network;

import com.kwai.middleware.leia.degrade.ApiRequestTiming;

import io.reactivex.Observable;

import network.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Tag;
import retrofit2.http.Url;

public interface ABRetrofitService {

    @GET
    Observable<ApiResponse<String>> requestConfig(@Url String key, @Tag ApiRequestTiming timing);
}
