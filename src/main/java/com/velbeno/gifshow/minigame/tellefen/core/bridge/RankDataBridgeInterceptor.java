/*
 * Serves two game commands that upload or query rank data over an HTTP API. postHandler checks the
 * game's login through the start-up parameters and turns the command's JSON parameter into a
 * request body that carries the game token. It sends the request on the IO scheduler and gets
 * results back on the main scheduler, in consumers that hold the command's completion listener.
 * Each subscription is tracked so that onEngineDestroy can cancel pending requests.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import android.text.TextUtils;

import app.frog.launch.FrogHttpManager;

import gameapi.GameApiProvider;

import app.connection.Intrinsics;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameBridgeInterceptor;
import com.kwai.frog.game.ztminigame.data.CMDRequest;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.ZtGameStartUpParam;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import schedulers.AppSchedulers;

/**
 * Handles the game's commands for uploading and querying rank data.
 */
public final class RankDataBridgeInterceptor extends ZtGameBridgeInterceptor {

    private static final String CMD_GAME_SET_RANK_DATA = "KwaiGame.Set.RankData";
    private static final String CMD_GET_RANK_DATA = "KwaiGame.Get.RankData";

    /**
     * postHandler compares against these two names only; any other command passes through it with
     * no response.
     */
    @Override
    public String[] registerCMDs() {
        return new String[]{CMD_GAME_SET_RANK_DATA, CMD_GET_RANK_DATA};
    }

    /**
     * Only the most recent request of each kind is held in these fields. Every request is also kept
     * in rankDisposables, so onEngineDestroy disposes all of them; clear leaves it usable when the
     * bridge serves the game's next engine.
     */
    private final CompositeDisposable rankDisposables = new CompositeDisposable();
    public Disposable setRankDisposable;
    public Disposable getRankDisposable;

    @Override
    public void onEngineDestroy() {
        super.onEngineDestroy();
        rankDisposables.clear();
        // Disposing a subscription that clear already disposed has no further effect, so these
        // calls do not fail after clear.
        if (setRankDisposable != null) {
            setRankDisposable.dispose();
        }
        if (getRankDisposable != null) {
            getRankDisposable.dispose();
        }
    }

    @Override
    public void postHandler(CMDRequest cmdRequest) {
        try {
            // A null request ends quietly without calling any listener.
            if (cmdRequest == null) {
                return;
            }
            String cmd = cmdRequest.getCmd();
            String param = cmdRequest.getParam();
            CmdHandlerCompleteListener cmdHandlerCompleteListener = cmdRequest.getCmdHandlerCompleteListener();

            if (Intrinsics.areEqual(cmd, CMD_GAME_SET_RANK_DATA)) {
                // The login check and the token use the app id from the start-up game info;
                // kGameId stays null when there is no start-up parameter or game info, and it is
                // passed on as null.
                String kGameId = null;
                ZtGameStartUpParam ztGameStarUpParam = getZtGameStarUpParam();
                FrogGameInfo gameInfo = ztGameStarUpParam != null ? ztGameStarUpParam.getGameInfo() : null;
                if (gameInfo != null) {
                    kGameId = gameInfo.getAppId();
                }

                if (FrogHttpManager.getInstance().isLoggedIn(kGameId)) {
                    // A null param becomes an empty string, which org.json rejects with a
                    // JSONException; the catch below rethrows it, so no listener is called.
                    JSONObject jsonObject = new JSONObject(param != null ? param : "");
                    JSONObject paramJson = new JSONObject();
                    String token = FrogHttpManager.getInstance().getGameToken(kGameId);
                    paramJson.put("game_token", token);
                    // The incoming key KVDataList is sent as kvdataList; when it is missing or not
                    // an array, optJSONArray gives null, and put with a null value leaves the key
                    // out of the body.
                    JSONArray dataList = jsonObject.optJSONArray("KVDataList");
                    paramJson.put("kvdataList", dataList);

                    // optString returns an empty string for a missing group, so group is sent only
                    // when the game passes a non-empty value.
                    String groupParam = jsonObject.optString("group");
                    if (!TextUtils.isEmpty(groupParam)) {
                        paramJson.put("group", groupParam);
                    }

                    RequestBody requestBody = RequestBody.create(
                            MediaType.parse("application/json"),
                            paramJson.toString()
                    );
                    // The API is picked by the engine's game id, while the token above comes from
                    // the start-up app id.
                    Observable<Response<String>> observable = GameApiProvider.forGame(mGameEngine.getGameId()).setRankData(requestBody);
                    if (observable != null) {
                        Observable subscribed = observable.subscribeOn(AppSchedulers.ioScheduler);
                        Observable observed = subscribed != null ? subscribed.observeOn(AppSchedulers.mainScheduler) : null;
                        // Both consumers run on the main scheduler and get the command's listener,
                        // through which the result or the error reaches the game.
                        setRankDisposable = (observed != null ? observed.subscribe(
                                new RankDataSetSuccessConsumer(cmdHandlerCompleteListener),
                                new RankDataSetErrorConsumer(cmdHandlerCompleteListener)) : null);
                        if (setRankDisposable != null) {
                            rankDisposables.add(setRankDisposable);
                        }

                    } else {
                        setRankDisposable = null;
                    }
                } else if (cmdHandlerCompleteListener != null) {
                    // Without a login no request is sent; the listener gets -20007 with this
                    // message text and null for both remaining arguments.
                    cmdHandlerCompleteListener.onResponse(
                            -20007,
                            "please check login",
                            null,
                            null
                    );
                }
            } else if (Intrinsics.areEqual(cmd, CMD_GET_RANK_DATA)) {
                String kGameId = null;

                ZtGameStartUpParam ztGameStarUpParam = getZtGameStarUpParam();
                FrogGameInfo gameInfo = ztGameStarUpParam != null ? ztGameStarUpParam.getGameInfo() : null;
                if (gameInfo != null) {
                    kGameId = gameInfo.getAppId();
                }
                boolean loggedIn = FrogHttpManager.getInstance().isLoggedIn(kGameId);
                if (loggedIn) {
                    JSONObject jsonObject = new JSONObject(param != null ? param : "");
                    JSONObject paramJson = new JSONObject();
                    String token = FrogHttpManager.getInstance().getGameToken(kGameId);
                    paramJson.put("game_token", token);
                    // When keyList is missing, the same null rule as KVDataList leaves it out of
                    // the body.
                    JSONArray keyList = jsonObject.optJSONArray("keyList");
                    paramJson.put("keyList", keyList);
                    // The game's pageNum is sent as pageNo, and an absent paging value becomes -1;
                    // for example {"pageNum":2} yields pageNo 2 and pageSize -1.
                    paramJson.put("pageNo", jsonObject.optLong("pageNum", -1));
                    paramJson.put("pageSize", jsonObject.optLong("pageSize", -1));

                    String groupParam = jsonObject.optString("group");
                    if (!TextUtils.isEmpty(groupParam)) {
                        paramJson.put("group", groupParam);
                    }
                    RequestBody requestBody = RequestBody.create(
                            MediaType.parse("application/json"),
                            paramJson.toString()
                    );
                    Observable<Response<String>> observable = GameApiProvider.forGame(mGameEngine.getGameId()).getRankData(requestBody);
                    if (observable != null) {
                        Observable subscribed = observable.subscribeOn(AppSchedulers.ioScheduler);
                        Observable observed = subscribed != null ? subscribed.observeOn(AppSchedulers.mainScheduler) : null;
                        getRankDisposable = (observed != null ? observed.subscribe(
                                new RankDataGetSuccessConsumer(cmdHandlerCompleteListener),
                                new RankDataGetErrorConsumer(cmdHandlerCompleteListener)) : null);
                        if (getRankDisposable != null) {
                            rankDisposables.add(getRankDisposable);
                        }
                    } else {
                        getRankDisposable = null;
                    }
                } else if (cmdHandlerCompleteListener != null) {
                    cmdHandlerCompleteListener.onResponse(
                            -20007,
                            "please check login",
                            null,
                            null
                    );
                }
            }
        } catch (Throwable throwable) {
            // Any failure, including a JSONException from a malformed param, leaves postHandler as
            // the same throwable, and no listener is told.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing at run time and the original throwable is
        // thrown as is; the method never returns normally.
        throw (T) thrown;
    }

}
