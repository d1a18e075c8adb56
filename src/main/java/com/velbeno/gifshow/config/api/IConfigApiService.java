/*
 * Declares four form-encoded POST endpoints for Retrofit; each returns an RxJava Observable of an
 * ApiResponse wrapping a raw Gson JsonObject that the caller parses.
 */
package com.velbeno.gifshow.config.api;

import network.ApiResponse;

import io.reactivex.Observable;

import app.network2.ExposedMethod;

import retrofit2.http.Field;
import retrofit2.http.Query;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IConfigApiService {
    /**
     * Startup and cold start carry different priority headers (3 and 8); hot start and heavyConfig
     * send none. A form-encoded call needs at least one form field, so startup sends its two as fields.
     */
    @ExposedMethod
    @FormUrlEncoded
    @Headers({"priority:3"})
    @POST("o/system/startup")
    Observable<ApiResponse<com.google.gson.JsonObject>> startup(@Field("gp_referer") String gpReferer, @Field("inject_kwai_force_login") boolean injectKwaiForceLogin);

    /**
     * Sends eighteen fields. The boolean goes as the text "true" or "false", and Retrofit leaves
     * out any String field whose value is null. Width and height are Strings, so the caller
     * formats the numbers.
     */
    @ExposedMethod
    @FormUrlEncoded
    @Headers({"priority:8"})
    @POST("o/config/coldStart")
    Observable<ApiResponse<com.google.gson.JsonObject>> getColdStartConfig(@Field("showFissionTab") boolean showFissionTab, @Field("mark") String mark, @Field("manufacturer") String manufacturer, @Field("startup") String startup, @Field("channel") String channel, @Field("original_channel") String originalChannel, @Field("data") String data, @Field("third_platform_tokens") String thirdPlatformTokens, @Field("enable_push") String enablePush, @Field("signature") String signature, @Field("muid") String muid, @Field("width") String width, @Field("height") String height, @Field("shumeng_id") String shumengId, @Field("umid") String umid, @Field("adid") String adid, @Field("board_platform") String boardPlatform, @Field("elasticinfo") String elasticInfo);

    /**
     * Takes the cold-start fields minus showFissionTab, adid, board_platform and elasticinfo, plus
     * graphQl, fifteen in all.
     */
    @ExposedMethod
    @FormUrlEncoded
    @POST("o/config/hotStart")
    Observable<ApiResponse<com.google.gson.JsonObject>> getHotStartConfig(@Field("mark") String mark, @Field("manufacturer") String manufacturer, @Field("startup") String startup, @Field("channel") String channel, @Field("original_channel") String originalChannel, @Field("data") String data, @Field("third_platform_tokens") String thirdPlatformTokens, @Field("enable_push") String enablePush, @Field("signature") String signature, @Field("muid") String muid, @Field("width") String width, @Field("height") String height, @Field("shumeng_id") String shumengId, @Field("umid") String umid, @Field("graphQl") String graphQl);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the three relative paths above. A primitive long can't be null, so
     * redpacket_id is always sent, with 42 going as "42".
     */
    @ExposedMethod
    @FormUrlEncoded
    @POST("/rest/o/heavyConfig")
    Observable<ApiResponse<com.google.gson.JsonObject>> heavyConfig(@Field("userId") String userId, @Field("redpacket_id") long redpacketId, @Field("operation_activity_info") String operationActivityInfo);
}
