/*
 * Declares five form-encoded Retrofit POST endpoints for account recovery, contact upload,
 * promotion collection, switch-account logout and a marketing authorization flag, each sending its
 * request when its Observable is subscribed.
 */
package com.velbeno.gifshow.retrofit.service;

import app.response.BaseResponse;

import network.ApiResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface KwaiHttpsService {
    /**
     * remove_token is sent as a header with the text true or false, just as in
     * loginVerifyTrustDevice.
     */
    @POST("/rest/o/account/delete/recovery")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> accountDeleteRecover(@Header("remove_token") boolean removeToken, @Field("recoveryUserId") String recoveryUserId);

    @POST("o/contacts/upload")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> uploadContacts(@Field("contacts") String contacts, @Field("auto") boolean auto);

    @POST("o/promotion/collect")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> sendPromotionCollectTargetUri(@Field("imei") String imei, @Field("channel") int channel, @Field("target-uri") String targetUri, @Field("af-conversion-data") String afConversionData);

    @POST("o/user/switchUser/logout")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> switchLogOut(@Field("userId") String userId, @Field("userToken") String userToken, @Field("userExtParams") String userExtParams);

    /**
     * The payload is typed Void, so callers read only the ApiResponse wrapper.
     */
    @POST("o/user/marketing/authorization")
    @FormUrlEncoded
    Observable<ApiResponse<Void>> authorization(@Field("checkAuthorization") boolean checkAuthorization);
}
