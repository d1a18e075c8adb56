/*
 * Declares the HTTP endpoints the mini-game code calls on the game server, with Retrofit
 * annotations mapping each method to a path, query parameters, form fields or a request body.
 * Methods sending a RequestBody also declare a JSON Content-Type header, so callers must build the
 * body as JSON. The @FormUrlEncoded methods send named fields instead. Endpoints typed
 * Response<String> hand the raw body and HTTP status to the caller for its own parsing, while
 * ApiResponse<T> ones are converted into typed data.
 */
package com.velbeno.gifshow.minigame.network.serverapi;

import countdown.FloatCountdownResponse;
import countdown.TaskResponse;

import com.velbeno.gifshow.minigame.tellefen.core.data.ZtGameADInfoQueryResponse;
import com.velbeno.gifshow.minigame.tellefen.gametask.data.MiniGameCoinPopupInfoResponse;
import com.velbeno.gifshow.minigame.tellefen.gametask.data.MiniGameTaskReportResponse;
import com.velbeno.gifshow.minigame.tellefen.gametask.data.MiniGameTaskResponse;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.MiniGameFloatWidgetInfo;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.MiniGamePopUpInfo;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenAdAllowResponse;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenResponsePacketData;

import network.ApiResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit-style service for game server endpoints; Observable methods are async, Call methods
 * are executed synchronously by the caller.
 */
public interface TelleFenApiService {
    /**
     * Returns the raw string body, so order data must be parsed by the caller.
     */
    @POST("/rest/o/game/pay/order/create")
    @Headers({"Content-Type: application/json"})
    Observable<Response<String>> createOrder(@Body RequestBody requestBody);

    @POST("/external/api/kbox/coin/popup")
    @Headers({"Content-Type: application/json"})
    Observable<ApiResponse<MiniGameCoinPopupInfoResponse>> getCoinTaskPopupInfo(@Body RequestBody requestBody);

    @POST("/external/api/game/popup")
    @Headers({"Content-Type: application/json"})
    Call<ApiResponse<MiniGamePopUpInfo>> sendGamePopUpRequest(@Body RequestBody requestBody);

    @POST("/external/api/zt-task/draw")
    @Headers({"Content-Type: application/json"})
    Observable<ApiResponse<MiniGameTaskResponse>> getDrawTask(@Body RequestBody requestBody);

    /**
     * Both values travel as query parameters on a GET; the declared Content-Type header has no
     * body to describe.
     */
    @GET("/external/api/game/widget")
    @Headers({"Content-Type: application/json"})
    Call<ApiResponse<MiniGameFloatWidgetInfo>> getGameFloatWidgetInfo(@Query("gameId") String gameId, @Query("from") String from);

    /**
     * Shares its five form fields with incentiveAward, so a check and its award can be built from
     * the same values.
     */
    @FormUrlEncoded
    @POST("/rest/o/game/task/check")
    Observable<ApiResponse<TaskResponse>> getIncentiveInfo(@Field("game_id") String gameId, @Field("module_id") String moduleId, @Field("incentive_type") String incentiveType, @Field("page_id") int pageId, @Field("timestamp") long timestamp);

    @POST("/rest/o/game/ranklist/get")
    @Headers({"Content-Type: application/json"})
    Observable<Response<String>> getRankData(@Body RequestBody requestBody);

    @POST("/external/api/zt-task/report")
    @Headers({"Content-Type: application/json"})
    Observable<ApiResponse<MiniGameTaskReportResponse>> reportTaskFinishEvent(@Body RequestBody requestBody);

    /**
     * Same fields as getIncentiveInfo plus tasks, which is sent as a single string field.
     */
    @FormUrlEncoded
    @POST("/rest/o/game/task/award")
    Observable<ApiResponse<String>> incentiveAward(@Field("game_id") String gameId, @Field("module_id") String moduleId, @Field("incentive_type") String incentiveType, @Field("page_id") int pageId, @Field("timestamp") long timestamp, @Field("tasks") String tasks);

    /**
     * The command name goes in the cmd query parameter while the payload is the JSON body.
     * sendHttpCmdSyncWithLogin uses the same shape against the login-call path.
     */
    @POST("/rest/o/game/call")
    @Headers({"Content-Type: application/json"})
    Call<ApiResponse<TelleFenResponsePacketData>> sendHttpCmdSync(@Body RequestBody requestBody, @Query("cmd") String cmd);

    @POST("/rest/o/game/login-call")
    @Headers({"Content-Type: application/json"})
    Call<ApiResponse<TelleFenResponsePacketData>> sendHttpCmdSyncWithLogin(@Body RequestBody requestBody, @Query("cmd") String cmd);

    @POST("/rest/o/game/pay/order/query/thirdparty/status")
    @Headers({"Content-Type: application/json"})
    Observable<Response<String>> queryPayResult(@Body RequestBody requestBody);

    /**
     * The type is sent as an int query value beside the task id.
     */
    @GET("/rest/o/promotion/task/doCountdownPendantTask/coin")
    Observable<ApiResponse<FloatCountdownResponse>> doCountdownPendantCoinTask(@Query("taskId") String taskId, @Query("type") int type);

    /**
     * Headers and fields are supplied per call as maps. No fixed Content-Type is declared because
     * form encoding sets the body format.
     */
    @FormUrlEncoded
    @POST("/api/order/v2/checklimit")
    Observable<Response<String>> checkPayLimit(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    /**
     * Shares its path and four query parameters with getAdValidateResponseSync; only the return
     * wrapper differs.
     */
    @GET("/external/api/game/ads/validate")
    Observable<ApiResponse<TelleFenAdAllowResponse>> getAdValidateResponse(@Query("userId") String userId, @Query("gameId") String gameId, @Query("adType") String adType, @Query("from") String from);

    @GET("/external/api/game/ads/validate")
    Call<ApiResponse<TelleFenAdAllowResponse>> getAdValidateResponseSync(@Query("userId") String userId, @Query("gameId") String gameId, @Query("adType") String adType, @Query("from") String from);

    @POST("/rest/o/game/ranklist/set")
    @Headers({"Content-Type: application/json"})
    Observable<Response<String>> setRankData(@Body RequestBody requestBody);

    /**
     * queryByPositionId and queryByGameId return the same response type and differ only in the
     * lookup key.
     */
    @GET("/rest/o/game/ad/queryByPositionId")
    Observable<ApiResponse<ZtGameADInfoQueryResponse>> queryByPositionId(@Query("positionId") String positionId);

    @GET("/rest/o/game/ad/queryByGameId")
    Observable<ApiResponse<ZtGameADInfoQueryResponse>> queryByGameId(@Query("gameId") String gameId);
}
