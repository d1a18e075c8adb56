/*
 * Exchanges a game's auth code for an authorization result and reports it to the command listener.
 * It logs the current user into the game through FrogHttpManager, posts the code and any requested
 * scopes as JSON to the game's authorize endpoint, and records request quality. Every branch sets
 * one Pair: its first element is the result JSON on success and null on failure, and its second
 * element is the error message. The final step turns that pair into exactly one onResponse call.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import android.util.Pair;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.data.FrogGameLoginInfo;
import com.velbeno.gifshow.minigame.tellefen.core.event.ZtGameAuthCodeEvent;
import com.velbeno.utility.TextUtils;

import aegon.chrome.base.LogStringBuilder;
import app.frog.launch.FrogHttpManager;
import app.hardware.AppContextHolder;
import frog.api.ApiServiceFactory;
import network.ApiResponse;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class AuthCodeRunnable implements Runnable {
    public final KwaiExpandBridges bridges;
    public final ZtGameAuthCodeEvent event;
    public final CmdHandlerCompleteListener listener;

    @Override
    public final void run() {
        FrogHttpManager httpManager = FrogHttpManager.getInstance();
        String code = event.getCode();
        String scope = event.getScope();
        String appId = bridges.appId;
        String gameId = bridges.mGameEngine.getGameId();
        String userId = app.account.AccountSession.currentUser.getId();
        // The login info supplies the game-side id and token sent with the authorize request; when
        // it is null, no request is attempted.
        FrogGameLoginInfo info = httpManager.loginToGame(userId, appId, gameId);
        Pair<JSONObject, String> pair;
        // The checks run in this order, so a call missing both login info and the code gets the
        // login-status message.
        if (info == null) {
            pair = new Pair<>(null, "ks.authorize zt login status empty");
        } else if (TextUtils.isEmpty(code)) {
            pair = new Pair<>(null, "ks.authorize code is empty");
        } else {
            // The start time is taken before the body is built, so the reported cost covers
            // serialization as well as the network round trip.
            long startTime = System.currentTimeMillis();
            try {
                com.google.gson.JsonObject requestJson = new com.google.gson.JsonObject();
                requestJson.addProperty("code", code);
                if (!TextUtils.isEmpty(scope)) {
                    // Example: the scope " a, ,b" splits into " a", " " and "b", and trimming and
                    // skipping blanks yields ["a","b"]. If every entry is blank, the scopes key is
                    // left out of the body.
                    String[] scopes = scope.split(",");
                    com.google.gson.JsonArray scopeArray = new com.google.gson.JsonArray();
                    for (String item : scopes) {
                        if (!TextUtils.isEmpty(item.trim())) {
                            scopeArray.add(item.trim());
                        }
                    }
                    if (scopeArray.size() > 0) {
                        requestJson.add("scopes", scopeArray);
                    }
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestJson.toString());
                // Retrofit's execute() is synchronous, so this call blocks the thread running this
                // runnable until the response arrives.
                Response response = ApiServiceFactory.getService(gameId)
                        .authorize(body, appId, info.gameId, info.gameToken, userId).execute();
                // An HTTP failure or an empty body is recorded with quality code -1, and the HTTP
                // status message becomes the error.
                if (!response.isSuccessful() || response.body() == null) {
                    httpManager.reportQuality(gameId, "/game/authorize", -1, System.currentTimeMillis() - startTime);
                    pair = new Pair<>(null, response.message());
                } else {
                    // The body is read as a raw JSON string; a cast or parse failure falls into
                    // the catch below.
                    JSONObject result = new JSONObject((String) ((ApiResponse) response.body()).body);
                    ZtGameLog.d("FrogHttpManager", "httpReqAuthorize success " + result);
                    // Only result 1 counts as success, and optInt gives 0 for a missing key.
                    // Examples: {"result":1} succeeds; {"result":5,"message":"x"} fails with "x";
                    // {"result":5} falls back to the HTTP message.
                    int resultCode = result.optInt("result");
                    long cost = System.currentTimeMillis() - startTime;
                    httpManager.reportQuality(gameId, "/game/authorize", resultCode, cost);
                    if (resultCode != 1) {
                        pair = new Pair<>(null, result.optString("message", response.message()));
                    } else {
                        pair = new Pair<>(result, "");
                    }
                }
            } catch (Exception e) {
                // Any exception thrown while building, sending or parsing is logged, recorded with
                // code -1, and reported to the game only as "unknown".
                ZtGameLog.e("FrogHttpManager",
                        LogStringBuilder.create("httpReqAuthorize error ").append(e.getMessage()).toString());
                httpManager.reportQuality(gameId, "/game/authorize", -1, System.currentTimeMillis() - startTime);
                pair = new Pair<>(null, "unknown");
            }
        }
        ZtGameLog.d("ZtGameKwaiExpandBridges", "tellefen auth result --" + pair + "  listener" + listener);
        // On failure the listener gets -1, the message and null data; on success it gets 1, the
        // result JSON and its string form.
        JSONObject first = pair.first;
        if (first == null) {
            listener.onResponse(-1, pair.second, null, "");
        } else {
            listener.onResponse(1, "", first, first.toString());
        }
    }

    /**
     * Keeps the bridge for the app id and engine, the event carrying the code and scope, and the
     * listener that receives the single response.
     */
    public AuthCodeRunnable(KwaiExpandBridges bridges, ZtGameAuthCodeEvent event, CmdHandlerCompleteListener listener) {
        this.bridges = bridges;
        this.event = event;
        this.listener = listener;
    }
}
