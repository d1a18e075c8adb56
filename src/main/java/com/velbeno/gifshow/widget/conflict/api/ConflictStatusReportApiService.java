/*
 * Declares a Retrofit GET request that sends a popup id and an integer status as query parameters
 * and emits the wrapped JSON reply as an RxJava Observable.
 */
package com.velbeno.gifshow.widget.conflict.api;

import com.google.gson.JsonObject;

import network.ApiResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConflictStatusReportApiService {
    @GET("/rest/o/share/popConfig/report")
    Observable<ApiResponse<JsonObject>> reportQueueStatus(@Query("popupId") String popupId, @Query("status") int status);
}
