/*
 * Declares the Retrofit endpoints for tags, played games, wallet balance, app config, login and
 * user updates. Each call returns an RxJava Observable that makes the request once it is
 * subscribed. The tag, game, wallet, config and classify-result calls are wrapped in ApiResponse;
 * the two login calls and updateUserInfo decode to other types.
 */
package com.torrotra.prirobex.api;

import appconfig.SnaplayAppConfigResponse;

import com.torrotra.prirobex.pages.classify.result.bean.ClassifyQueryResultResponse;
import com.torrotra.prirobex.pages.profile.mygames.bean.MyGamesResponse;

import game.GameTagList;

import io.reactivex.Observable;

import java.util.Map;

import app.login.LoginResponse;

import network.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import app.wallet.BalanceResponse;

public interface MainApiService {
    @GET("o/game/prirobex/tag/list")
    @Headers("Content-Type: application/json")
    Observable<ApiResponse<GameTagList>> fetchClassifyTag();

    @GET("o/game/prirobex/played/list")
    @Headers("Content-Type: application/json")
    Observable<ApiResponse<MyGamesResponse>> fetchMyGames(@Query("pageNo") int pageNo);

    @GET("o/game/prirobex/wallet/balance")
    @Headers("Content-Type: application/json")
    Observable<ApiResponse<BalanceResponse>> fetchWalletInfo();

    @GET("o/game/prirobex/appConfig")
    @Headers("Content-Type: application/json")
    Observable<ApiResponse<SnaplayAppConfigResponse>> getAppConfig();

    @Headers("Content-Type: application/json")
    @POST
    Observable<LoginResponse> loginByThird(@Url String url, @Query("appId") String appId, @Query("sid") String sid, @Query("accessToken") String accessToken);

    @Headers("Content-Type: application/json")
    @POST("o/game/prirobex/loginNotice")
    Observable<String> loginNotice();

    @GET("o/game/prirobex/listByTag")
    @Headers("Content-Type: application/json")
    Observable<ApiResponse<ClassifyQueryResultResponse>> queryClassifyResult(@Query("tagId") String tagId, @Query("pageNo") int pageNo);

    @Headers("Content-Type: application/json")
    @POST
    Observable<String> updateUserInfo(@Url String url, @Query("sid") String sid, @QueryMap Map<String, String> params);
}
