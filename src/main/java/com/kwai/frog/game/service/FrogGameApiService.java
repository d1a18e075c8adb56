/*
 * Declares the Retrofit endpoints for the game backend: authorization and its check, user info,
 * login, token and session refresh, adult confirmation, and the UI, exit-dialog, global and
 * startup configs. Every method except post18AgeYes returns a Retrofit Call, which the caller must
 * execute or enqueue. post18AgeYes returns an RxJava Observable instead. Each response is wrapped
 * in ApiResponse with a String payload, so callers parse the data themselves. Game identity
 * travels as app_id, game_id and game_token query parameters, and JSON bodies are passed in as
 * prebuilt RequestBody objects.
 */
package com.kwai.frog.game.service;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

import network.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FrogGameApiService {
  /**
   * The caller builds the JSON body; the four identity values go in the query string, not the
   * body.
   */
  @Headers("Content-Type: application/json")
  @POST("/rest/o/game/authorize")
  Call<ApiResponse<String>> authorize(
      @Body okhttp3.RequestBody body,
      @Query("app_id") String appId,
      @Query("game_id") String gameId,
      @Query("game_token") String gameToken,
      @Query("platform") String platform);

  /**
   * The requested scopes go as one string query value; the method does no splitting or joining.
   */
  @GET("/rest/o/game/check_authorize")
  @Headers("Content-Type: application/json")
  Call<ApiResponse<String>> checkAuthorize(
      @Query("app_id") String appId,
      @Query("game_id") String gameId,
      @Query("game_token") String gameToken,
      @Query("scopes") String scopes,
      @Query("platform") String platform);

  @GET("/rest/o/game/user_info")
  @Headers("Content-Type: application/json")
  Call<ApiResponse<String>> getUseInfo(
      @Query("app_id") String appId,
      @Query("game_id") String gameId,
      @Query("game_token") String gameToken);

  @Headers("Content-Type: application/json")
  @POST("/rest/o/game/login")
  Call<ApiResponse<String>> login(
      @Body okhttp3.RequestBody body,
      @Query("app_id") String appId,
      @Query("game_id") String gameId);

  /**
   * This is the only form-encoded endpoint and the only one returning an Observable; game_id is
   * sent as a form field in the request body.
   */
  @FormUrlEncoded
  @POST("/rest/o/game/18_age_yes")
  Observable<ApiResponse<String>> post18AgeYes(
      @Field("game_id") String gameId);

  /**
   * It declares a JSON content type but has no body parameter, so all three values travel in the
   * query string.
   */
  @Headers("Content-Type: application/json")
  @POST("/rest/o/game/refresh_token")
  Call<ApiResponse<String>> refreshGameToken(
      @Query("app_id") String appId,
      @Query("game_id") String gameId,
      @Query("refresh_token") String refreshToken);

  @Headers("Content-Type: application/json")
  @POST("/rest/o/game/refresh_session")
  Call<ApiResponse<String>> refreshSession(
      @Body okhttp3.RequestBody body,
      @Query("app_id") String appId,
      @Query("game_id") String gameId,
      @Query("game_token") String gameToken,
      @Query("refresh_token") String refreshToken,
      @Query("platform") String platform);

  /**
   * The path is marked encoded, so the caller supplies a ready path string that replaces the whole
   * URL path, slashes included; each map entry becomes a query parameter.
   */
  @Headers("Content-Type: application/json")
  @POST("{path}")
  Call<ApiResponse<String>> reportCommonExitDialogInfo(
      @Path(value = "path", encoded = true) String path,
      @QueryMap Map<String, Object> map);

  @GET("/rest/o/game/prirobex/bullet_box")
  @Headers("Content-Type: application/json")
  Call<ApiResponse<String>> requestCommonExitDialogConfig(
      @Query("game_id") String gameId);

  /**
   * Retrofit omits any query parameter whose argument is null, so callers may leave the source
   * fields unset.
   */
  @GET("/rest/o/game/prirobex/game_ui_config")
  @Headers("Content-Type: application/json")
  Call<ApiResponse<String>> requestGameUiConfig(
      @Query("game_id") String gameId,
      @Query("from") String from,
      @Query("scene_from") String sceneFrom,
      @Query("url") String url);

  /** The games' global config: the host whitelist status and domains, under "data". */
  @GET("/rest/o/game/prirobex/global_config")
  @Headers("Content-Type: application/json")
  Call<ApiResponse<String>> requestGlobalConfig();

  @GET("/rest/o/game/prirobex/startup_display")
  @Headers("Content-Type: application/json")
  Call<ApiResponse<String>> requestStartupDisplayConfig(
      @Query("game_id") String gameId);
}
