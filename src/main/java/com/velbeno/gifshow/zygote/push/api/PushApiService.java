/*
 * Declares one Retrofit POST call that sends a push provider name, its token and a region as URL
 * query parameters, returning an RxJava Observable of the response wrapped in ApiResponse.
 */
package com.velbeno.gifshow.zygote.push.api;

import network.ProtoModel;

import app.response.BaseResponse;

import network.ApiResponse;

import io.reactivex.Observable;

import http.CookieCheckContext;
import retrofit2.http.Query;
import retrofit2.http.POST;

import request.Timeout;

public interface PushApiService {
    @ProtoModel
    @CookieCheckContext
    @POST("o/push/bind/token")
    @Timeout(timeout = 15000)
    Observable<ApiResponse<BaseResponse>> pushBind(@Query("provider") String provider, @Query("provider_token") String providerToken, @Query("region") String region);
}
