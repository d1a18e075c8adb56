/*
 * Declares Retrofit endpoints for login, registration, verification codes, token refresh, device
 * trust, account switching and phone binding. Each returns an RxJava Observable of ApiResponse
 * that sends its request on subscription. Many calls take a @FieldMap, so the caller assembles the
 * whole form and nothing here fixes its keys. Null @Field arguments are omitted, but a null map,
 * key or value in a @FieldMap makes Retrofit throw while building the request.
 */
package com.velbeno.gifshow.retrofit.service;

import com.velbeno.gifshow.model.response.LoginUserResponse;
import com.velbeno.gifshow.model.response.UserProfileResponse;
import com.velbeno.gifshow.model.response.UserWalletBalanceResponse;
import com.velbeno.gifshow.model.response.UsersResponse;

import app.response.LoginCredentials;
import app.response.PhoneVerifyResponse;
import app.response.SecurityTokenInfo;

import network.ApiResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface KwaiConsumeHttpsService {
    @POST("o/user/token/refresh")
    @FormUrlEncoded
    Observable<ApiResponse<LoginCredentials>> refreshToken(@Field("sid") String sid);

    /**
     * The caller's map is the entire form body, and the same holds for phoneLogin and
     * oldPhoneLogin.
     */
    @POST("o/user/login/mobileCode")
    @FormUrlEncoded
    Observable<ApiResponse<LoginUserResponse>> phoneLoginWithVerifyCode(@FieldMap Map<String, String> map);

    @POST("o/user/login/mobile")
    @FormUrlEncoded
    Observable<ApiResponse<LoginUserResponse>> phoneLogin(@FieldMap Map<String, String> map);

    @POST("o/user/accountInfo")
    @FormUrlEncoded
    Observable<ApiResponse<UserProfileResponse>> syncUserProfile(@Field("paramSecret") String paramSecret);

    @POST("o/user/contacts")
    @FormUrlEncoded
    Observable<ApiResponse<UsersResponse>> userContacts(@Field("contacts") String contacts, @Field("page") String page);

    @POST("o/user/login/oldMobile")
    @FormUrlEncoded
    Observable<ApiResponse<LoginUserResponse>> oldPhoneLogin(@FieldMap Map<String, String> map);

    /**
     * bizType and codeType are primitives and are always sent; a null string field, such as
     * extraInfo, is left out.
     */
    @POST("o/user/register/mobileCode")
    @FormUrlEncoded
    Observable<ApiResponse<LoginUserResponse>> registerByPhoneVerifyCode(@Field("mobileCountryCode") String mobileCountryCode, @Field("mobile") String mobile, @Field("mobileCode") String mobileCode, @Field("bizType") int bizType, @Field("userBirthday") String userBirthday, @Field("codeType") int codeType, @Field("extraInfo") String extraInfo, @Field("session") String session, @Field("loginId") String loginId);

    @POST("o/user/reset/mobile")
    @FormUrlEncoded
    Observable<ApiResponse<LoginUserResponse>> resetMobile(@FieldMap Map<String, String> map);

    @POST("o/user/mobile/setPassword")
    @FormUrlEncoded
    Observable<ApiResponse<LoginUserResponse>> setPassword(@Field("password") String password);

    /**
     * Same path as setPassword, adding serviceType, which is omitted when null.
     */
    @POST("o/user/mobile/setPassword")
    @FormUrlEncoded
    Observable<ApiResponse<LoginUserResponse>> setPasswordWithServiceType(@Field("password") String password, @Field("serviceType") String serviceType);

    @POST("o/user/requestMobileCode")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> requireMobileCode(@Field("mobileCountryCode") String mobileCountryCode, @Field("mobile") String mobile, @Field("type") int type, @Field("codeType") int codeType, @Field("serviceType") String serviceType, @Field("extraInfo") String extraInfo, @Field("session") String session, @Field("loginId") String loginId);

    /**
     * Same path and fields as requireMobileCode, plus verifyType and verifyToken.
     */
    @POST("o/user/requestMobileCode")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> requireMobileCodeWithCaptcha(@Field("mobileCountryCode") String mobileCountryCode, @Field("mobile") String mobile, @Field("type") int type, @Field("codeType") int codeType, @Field("serviceType") String serviceType, @Field("extraInfo") String extraInfo, @Field("session") String session, @Field("verifyType") String verifyType, @Field("verifyToken") String verifyToken, @Field("loginId") String loginId);

    /**
     * Not form-encoded and takes no parameters, so it posts an empty body to a host-root path.
     */
    @POST("/rest/o/wallet/total/balance")
    Observable<ApiResponse<UserWalletBalanceResponse>> getUserWalletBalance();

    @POST("o/user/login/fastLogin")
    @FormUrlEncoded
    Observable<ApiResponse<LoginUserResponse>> fastLogin(@Field("fastLoginToken") String fastLoginToken, @Field("loginId") String loginId);

    @POST("o/user/bind/verify")
    @FormUrlEncoded
    Observable<ApiResponse<PhoneVerifyResponse>> bindVerify(@FieldMap Map<String, String> map);

    @POST("o/user/bind/mobile")
    @FormUrlEncoded
    Observable<ApiResponse<PhoneVerifyResponse>> bindPhone(@FieldMap Map<String, String> map);

    @POST("o/token/oversea/getNewToken")
    @FormUrlEncoded
    Observable<ApiResponse<SecurityTokenInfo>> getMessageLoginServiceToken(@Field("sid") String sid);

    @POST("o/user/verifyTrustDevice")
    @FormUrlEncoded
    Observable<ApiResponse<LoginUserResponse>> verifyTrustDevice(@FieldMap Map<String, String> map);

    /**
     * Same path as verifyTrustDevice, but it also sends a remove_token header whose boolean value
     * Retrofit writes as true or false.
     */
    @POST("o/user/verifyTrustDevice")
    @FormUrlEncoded
    Observable<ApiResponse<LoginUserResponse>> loginVerifyTrustDevice(@Header("remove_token") boolean removeToken, @FieldMap Map<String, String> map);

    @POST("o/user/switchUser")
    @FormUrlEncoded
    Observable<ApiResponse<LoginUserResponse>> switchAccount(@FieldMap Map<String, String> map);

    @POST("o/user/login/authRequest")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> livePartnerAuth(@Field("clientId") String clientId, @Field("state") String state);
}
