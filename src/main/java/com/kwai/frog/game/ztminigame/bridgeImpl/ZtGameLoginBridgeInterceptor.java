/*
 * Serves the game login bridge commands: the login-state check, game login, session refresh,
 * user-info lookup and game-token refresh. postHandler routes each command string to a handler.
 * Every handler except the login check makes its FrogHttpManager call on FrogAsyncExecutor and
 * answers the CmdHandlerCompleteListener with code 1 on success or -1 on failure. The handlers
 * take the app id from getZtGameStarUpParam and the game id from the game engine. Login progress
 * and failures are sent as statistics events through reportLoginDig, and a successful login stores
 * the game user id in FrogGameUserIdCache under the game id.
 */
package com.kwai.frog.game.ztminigame.bridgeImpl;

import android.util.Pair;

import app.frog.launch.FrogHttpManager;

import com.google.gson.JsonObject;
import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.cache.FrogGameUserIdCache;
import com.kwai.frog.game.ztminigame.data.CMDRequest;
import com.kwai.frog.game.ztminigame.data.FrogLoginData;
import com.kwai.frog.game.ztminigame.statistics.FrogStatistics;
import com.velbeno.utility.TextUtils;

import frog.async.FrogAsyncExecutor;

import download.DownloadRunnable;

import drm.ErrorLogger;

import org.json.JSONObject;

import appcontext.AppContextHolder;

public class ZtGameLoginBridgeInterceptor extends ZtGameBridgeInterceptor {

    @Override
    public String[] registerCMDs() {
        // Each string here has a matching case in postHandler, which switches on the exact same
        // text.
        return new String[]{
                "KwaiGame.Platform.isLogin",
                "KwaiGame.UserLogin",
                "KwaiGame.RefreshSession",
                "KwaiGame.getUserInfo",
        };
    }

    @Override
    public void postHandler(final CMDRequest cmdRequest) {
        ZtGameLog.d("ZtGameLoginBridgeInterceptor", "cmd:" + cmdRequest.getCmd());
        switch (cmdRequest.getCmd()) {
            case "KwaiGame.UserLogin":
                handleUserLogin(cmdRequest.getParam(), cmdRequest.getCmdHandlerCompleteListener());
                break;
            case "KwaiGame.RefreshSession":
                handleRefreshSession(cmdRequest.getParam(), cmdRequest.getCmdHandlerCompleteListener());
                break;
            case "KwaiGame.Platform.isLogin":
                handleIsLogin(cmdRequest.getParam(), cmdRequest.getCmdHandlerCompleteListener());
                break;
            case "KwaiGame.RefreshGameToken":
                handleRefreshGameToken(cmdRequest.getParam(), cmdRequest.getCmdHandlerCompleteListener());
                break;
            case "KwaiGame.getUserInfo":
                handleGetUserInfo(cmdRequest.getParam(), cmdRequest.getCmdHandlerCompleteListener());
                break;
        }
    }

    /**
     * Puts msg under "error" or "event" depending on isError and adds game_id only when the engine
     * and its id are non-null. For example, reportLoginDig("appNotLogin", true) sends
     * {"error":"appNotLogin","game_id":...} as an element show event.
     */
    private void reportLoginDig(String msg, boolean isError) {
        JsonObject jsonObject = new JsonObject();
        if (isError) {
            jsonObject.addProperty("error", msg);
        } else {
            jsonObject.addProperty("event", msg);
        }
        if (mGameEngine != null && mGameEngine.getGameId() != null){
            jsonObject.addProperty("game_id", mGameEngine.getGameId());
        }
        FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_LOGIN", jsonObject.toString());
    }

    /**
     * The user counts as logged in only when login data exists and its userId is non-empty and not
     * "0"; userId "0" gives isLogin false. The reply carries {"isLogin":...} as data and the
     * string {"result":...} as the last argument. Any exception replies -1 with the exception
     * message.
     */
    private void handleIsLogin(String param, CmdHandlerCompleteListener cmdHandlerCompleteListener) {
        if (null == cmdHandlerCompleteListener) {
            return;
        }
        try {
            boolean isLogin = false;
            FrogLoginData frogLoginData = KSFrogGameLaunchManager.getInstance().getFrogLoginData();
            if (frogLoginData != null) {
                String userId = KSFrogGameLaunchManager.getInstance().getFrogLoginData().userId;
                if (!TextUtils.isEmpty(userId) && !TextUtils.equals("0", userId)) {
                    isLogin = true;
                }
            }
            JSONObject resultData = new JSONObject();
            resultData.put("result", isLogin);
            JSONObject data = new JSONObject();
            data.put("isLogin", isLogin);
            cmdHandlerCompleteListener.onResponse(1, "", data, resultData.toString());
        } catch (Exception e) {
            ZtGameLog.e("ZtGameLoginBridgeInterceptor", e.getMessage());
            cmdHandlerCompleteListener.onResponse(-1, e.getMessage(), null, e.getMessage());
        }
    }

    /**
     * The parameter must be JSON holding both refreshToken and gameUserId; if the parameter is
     * empty, either field is missing, or the JSON does not parse, nothing is replied.
     */
    private void handleRefreshGameToken(String param, CmdHandlerCompleteListener cmdHandlerCompleteListener) {
        // the param carries the refresh token, so its content is not logged
        ZtGameLog.i("ZtGameLoginBridgeInterceptor", "handleRefreshGameToken called");
        if (TextUtils.isEmpty(param) || cmdHandlerCompleteListener == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(param);
            String refreshToken = jsonObject.optString("refreshToken");
            String gameUserId = jsonObject.optString("gameUserId");
            if (TextUtils.isEmpty(refreshToken) || TextUtils.isEmpty(gameUserId)) {
                return;
            }
            // The token request runs on FrogAsyncExecutor, so the listener is called from that
            // background thread.
            FrogAsyncExecutor.execute(() -> {
                try {
                    String appId = getZtGameStarUpParam().getGameInfo().getAppId();
                    Pair<JSONObject, String> refreshResult = FrogHttpManager.getInstance().refreshGameToken2(appId, gameUserId, refreshToken);
                    // A non-null first element means a response body arrived; its "result" of 1
                    // yields data {"gameToken": game_token}, and any other value replies -1. With
                    // no body, the second element is passed on as the failure message.
                    if (refreshResult.first != null) {
                        JSONObject body = refreshResult.first;
                        // getInt throws when "result" is absent; the catch below then replies -1.
                        int result = body.getInt("result");
                        if (result != 1) {
                            cmdHandlerCompleteListener.onResponse(-1, "", null, "");
                        } else {
                            JSONObject data = new JSONObject();
                            data.put("gameToken", body.get("game_token"));
                            cmdHandlerCompleteListener.onResponse(1, "", data, "");
                        }
                        return;
                    }
                    cmdHandlerCompleteListener.onResponse(-1, refreshResult.second, null, "");
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("handleRefreshGameToken error:"), "ZtGameLoginBridgeInterceptor");
                    cmdHandlerCompleteListener.onResponse(-1, "", null, "");
                }
            });
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("handleRefreshGameToken error:"), "ZtGameLoginBridgeInterceptor");
        }
    }

    /**
     * The parameter is only checked for null and logged; the login request itself is built from
     * the stored platform login data.
     */
    private void handleUserLogin(String param, CmdHandlerCompleteListener cmdHandlerCompleteListener) {
        if (param == null || cmdHandlerCompleteListener == null) {
            return;
        }
        reportLoginDig("gameRequestLogin", false);
        ZtGameLog.i("ZtGameLoginBridgeInterceptor", "handleUserLogin param:" + param);
        FrogLoginData netWorkData = KSFrogGameLaunchManager.getInstance().getFrogLoginData();
        // Without platform login data the game cannot log in: the reply is -1 "need ks login" and
        // an "appNotLogin" error event is sent.
        if (netWorkData == null) {
            ZtGameLog.e("ZtGameLoginBridgeInterceptor", "handleUserLogin netWorkData==null");
            cmdHandlerCompleteListener.onResponse(-1, "need ks login", null, "");
            reportLoginDig("appNotLogin", true);
            return;
        }
        FrogAsyncExecutor.execute(new DownloadRunnable(this, netWorkData, cmdHandlerCompleteListener, 1));
    }

    /** The game login request of handleUserLogin, run off the calling thread through DownloadRunnable. */
    public static void runUserLogin(ZtGameLoginBridgeInterceptor interceptor, FrogLoginData netWorkData, CmdHandlerCompleteListener cmdHandlerCompleteListener) {
            // resultData becomes either the error text from the pair or the body's JSON text, and
            // serves as both the -1 reply message and the statistics error.
            String resultData = "";
            try {
                String platformToken = FrogHttpManager.getInstance().getPlatformToken(AppContextHolder.getContext());
                String appId = interceptor.getZtGameStarUpParam().getGameInfo().getAppId();
                Pair<JSONObject, String> frogUserInfo = FrogHttpManager.getInstance().loginFromCp(
                        netWorkData.userId,
                        netWorkData.token,
                        netWorkData.serviceToken,
                        platformToken,
                        appId,
                        interceptor.mGameEngine.getGameId());
                JSONObject result = frogUserInfo.first;
                resultData = frogUserInfo.second;
                if (result != null) {
                    resultData = result.toString();
                    // the body holds the game token, so only the result code is logged
                    ZtGameLog.i("ZtGameLoginBridgeInterceptor", "handleUserLogin result:" + result.optInt("result"));
                    // A result of 1 maps game_id to gameUserId, game_token to gameToken, js_code
                    // to code and token_expire_seconds to tokenExpireSeconds; missing fields
                    // become "" or 0 through optString and optLong.
                    if (result.getInt("result") == 1) {
                        JSONObject data = new JSONObject();
                        String gameUserId = result.optString("game_id");
                        // The game user id is cached under the engine's game id before the success
                        // reply is sent.
                        FrogGameUserIdCache.getInstance().addCache(interceptor.mGameEngine.getGameId(), gameUserId);
                        data.put("gameUserId", gameUserId);
                        data.put("gameToken", result.optString("game_token"));
                        data.put("code", result.optString("js_code"));
                        data.put("tokenExpireSeconds", result.optLong("token_expire_seconds"));
                        ZtGameLog.d("ZtGameLoginBridgeInterceptor", "success, gameUserId:" + gameUserId);
                        cmdHandlerCompleteListener.onResponse(1, "", data, "");
                        interceptor.reportLoginDig("gameRequestLoginSuccess", false);
                        return;
                    }
                }
                ZtGameLog.d("ZtGameLoginBridgeInterceptor", "failed:" + result);
            } catch (Exception e) {
                ErrorLogger.logError(e, new StringBuilder("handleUserLogin error:"), "ZtGameLoginBridgeInterceptor");
            }
            // Reached on a null body, a result other than 1, or an exception. For a body
            // {"result":109}, both the reply message and the error event carry that JSON text.
            cmdHandlerCompleteListener.onResponse(-1, resultData,null, "");
            interceptor.reportLoginDig(resultData, true);
    }

    /**
     * The whole response body is returned as data, with its "result" field as the reply code, or 0
     * if that field is absent. Without a body, or after an exception, the reply is -1 with the
     * pair's error text, which is empty when the exception came before the call returned.
     */
    private void handleGetUserInfo(String param, CmdHandlerCompleteListener cmdHandlerCompleteListener) {
        if (cmdHandlerCompleteListener == null) {
            return;
        }
        FrogAsyncExecutor.execute(() -> {
            String errorMsg = "";
            try {
                String platformToken = FrogHttpManager.getInstance().getPlatformToken(AppContextHolder.getContext());
                String appId = getZtGameStarUpParam().getGameInfo().getAppId();
                Pair<JSONObject, String> frogUserInfo = FrogHttpManager.getInstance().getUserInfo(platformToken,  appId, getGameEngine().getGameId());
                errorMsg = frogUserInfo.second;
                if (frogUserInfo.first != null) {
                    cmdHandlerCompleteListener.onResponse(frogUserInfo.first.optInt("result"), "", frogUserInfo.first, "");
                    return;
                }
            } catch (Exception e) {
                ErrorLogger.logError(e, new StringBuilder("handleGetUserInfo error:"), "ZtGameLoginBridgeInterceptor");
            }
            cmdHandlerCompleteListener.onResponse(-1, errorMsg, null, "");
        });
    }

    /**
     * Any non-null body counts as success whatever its "result" field holds, and only
     * token_expire_seconds is passed back, as tokenExpireSeconds.
     */
    private void handleRefreshSession(String param, CmdHandlerCompleteListener cmdHandlerCompleteListener) {
        if (cmdHandlerCompleteListener == null) {
            return;
        }
        FrogAsyncExecutor.execute(() -> {
            String errorMsg = "";
            try {
                String appId = getZtGameStarUpParam().getGameInfo().getAppId();
                Pair<JSONObject, String> refreshResult = FrogHttpManager.getInstance().refreshSession2(getGameEngine().getGameId(), appId);
                // The whole pair is logged, including the body and the error text.
                ZtGameLog.i("ZtGameLoginBridgeInterceptor", "handleRefreshSession" + refreshResult);
                errorMsg = refreshResult.second;
                if (refreshResult.first != null) {
                    JSONObject data = new JSONObject();
                    data.put("tokenExpireSeconds", refreshResult.first.optLong("token_expire_seconds"));
                    cmdHandlerCompleteListener.onResponse(1, "", data, "");
                    return;
                }
            } catch (Exception e) {
                ErrorLogger.logError(e, new StringBuilder("handleRefreshSession error:"), "ZtGameLoginBridgeInterceptor");
            }
            cmdHandlerCompleteListener.onResponse(-1, errorMsg, null, "");
        });
    }

}
