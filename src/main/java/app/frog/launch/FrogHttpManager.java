/*
 * Singleton that makes blocking HTTP calls for mini-game sessions: logging a game in with the host
 * user's tokens, refreshing session and game tokens, fetching user info and display configs, and
 * sending exit-dialog data. Each call gets a Retrofit service from ApiServiceFactory keyed by a
 * string, runs it synchronously on the calling thread, and parses the body string as JSON, where a
 * "result" of 1 means success. Every call passes its elapsed time and result code to
 * reportQuality. Three concurrent maps keyed by "userId-appId" hold shared state: loginFromCp
 * fills the refresh info and login flag, refreshSession2 replaces the refresh info, and
 * getGameToken and isLoggedIn only read them.
 */
package app.frog.launch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.Pair;

import app.api.ApiServiceFactory;
import appcontext.AppContextHolder;
import app.device.DeviceInfo2;
import drm.ErrorLogger;
import network.ApiResponse;
import app.report.GameEventReporter;

import com.google.gson.JsonObject;
import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.data.FrogGameLoginInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameRefreshInfo;
import com.kwai.frog.game.ztminigame.data.FrogLoginData;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.utility.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Every public request method catches its own exceptions and returns null or a (null, message)
 * pair instead of throwing, so callers read failure from the return value.
 */
public class FrogHttpManager {

    /**
     * Lazily created shared instance; volatile lets the double-checked locking in getInstance
     * publish a fully built object to other threads.
     */
    public static volatile FrogHttpManager instance = null;
    public static FrogHttpManager getInstance() {
        if (instance == null) {
            synchronized(FrogHttpManager.class){
                if (instance == null) {
                    instance = new FrogHttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builder with 20-second (20 * 1000 ms) connect and read timeouts, no HTTP cache and no
     * automatic retry on connection failure.
     */
    public final OkHttpClient.Builder clientBuilder;

    public FrogHttpManager() {
      clientBuilder = new OkHttpClient.Builder()
        .connectTimeout(20L * 1000, TimeUnit.MILLISECONDS)
        .readTimeout(20L * 1000, TimeUnit.MILLISECONDS)
        .cache(null)
        .retryOnConnectionFailure(false);
    }

    /**
     * Reads only the in-memory refresh cache, not the persisted copy that refreshSession2 falls
     * back to, so after a restart this returns "" until a login or refresh fills the cache again.
     */
    public String getGameToken(String appId) {
        FrogLoginData netWorkData = KSFrogGameLaunchManager.getInstance().getFrogLoginData();
        if (netWorkData == null) {
            ZtGameLog.e("FrogHttpManager", "need kuaishou login");
            return "";
        }
        String cacheKey = buildCacheKey(netWorkData.userId, appId);
        FrogGameRefreshInfo frogGameRefreshInfo = refreshInfoCache.get(cacheKey);
        if (frogGameRefreshInfo == null) {
            return "";
        }
        return frogGameRefreshInfo.gameToken;
    }

    /**
     * The flag is only ever set by a successful loginFromCp and removed when loginFromCp fails, so
     * a missing entry or missing host login data both read as false.
     */
    public boolean isLoggedIn(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        FrogLoginData netWorkData = KSFrogGameLaunchManager.getInstance().getFrogLoginData();
        if (netWorkData == null) {
            ZtGameLog.e("FrogHttpManager", "need kuaishou login");
            return false;
        }
        String cacheKey = buildCacheKey(netWorkData.userId, appId);
        Boolean aBoolean = loginFlags.get(cacheKey);
        if (aBoolean == null) {
            return false;
        }
        return aBoolean;
    }

    public String platformToken;
    /**
     * Memoized once non-empty; a failed lookup is not cached, so the next call tries the manifest
     * again.
     */
    public String getPlatformToken(Context context) {
        if(!TextUtils.isEmpty(platformToken)){
            return platformToken;
        }
        if( context == null ) {
            return "";
        }
        try {
            // Reads application meta-data from the manifest; if the app has no meta-data bundle,
            // the dereference throws and the catch returns "".
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null when the key is absent, so this method can return null
            // as well as "".
            platformToken = info.metaData.getString("android.app.ks_frog_platform_tk");
            return platformToken;
        } catch (Exception e) {
            ZtGameLog.e("FrogHttpManager", Log.getStackTraceString(e));
            return "";
        }
    }

    /**
     * Returns the raw response body only when its JSON "result" is 1. Otherwise it returns null
     * after reporting the server's result code, or -1 for transport failures and exceptions; for
     * example, a body with result 0 reports 0 and returns null.
     */
    public String fetchExitDialogConfig(String platform){
        long start = System.currentTimeMillis();
        try {
            Response<ApiResponse<String>> resp = ApiServiceFactory
                    .getService(platform)
                    .requestCommonExitDialogConfig(platform)
                    .execute();
            if(!resp.isSuccessful() || resp.body()==null) {
                reportQuality(platform, "/game/bullet_box", -1, System.currentTimeMillis()-start);
                return null;
            }


            // A body that is not a JSON object throws JSONException here, which the catch reports
            // as -1.
            JSONObject retJson = new JSONObject(resp.body().body);
            ZtGameLog.d("FrogHttpManager", "/game/bullet_box success: "+retJson);
            int result = retJson.optInt("result");
            long duration = System.currentTimeMillis() - start;
            reportQuality(platform, "/game/bullet_box", result, duration);
            if(result != 1) {
                return null;
            }

            return resp.body().body;
        } catch (Exception e) {
            ZtGameLog.e("FrogHttpManager", "/game/bullet_box error: "+e.getMessage());
            long duration = System.currentTimeMillis() - start;
            reportQuality(platform, "/game/bullet_box", -1, duration);
            return null;
        }
    }

    /**
     * Same flow as fetchExitDialogConfig but for the startup display endpoint, with appId used
     * both as the service key and as the reporting key.
     */
    public String fetchStartupDisplayConfig(String appId) {
        long start = System.currentTimeMillis();
        try {
            Response<ApiResponse<String>> resp = ApiServiceFactory
                    .getService(appId)
                    .requestStartupDisplayConfig(appId)
                    .execute();
            if (!resp.isSuccessful() || resp.body() == null) {
                reportQuality(appId, "/game/startup_display", -1, System.currentTimeMillis() - start);
                return null;
            }

            JSONObject retJson = new JSONObject(resp.body().body);
            ZtGameLog.d("FrogHttpManager", "/game/startup_display success: " + retJson);
            int result = retJson.optInt("result");
            long duration = System.currentTimeMillis() - start;
            reportQuality(appId, "/game/startup_display", result, duration);
            if (result != 1) {
                return null;
            }

            return resp.body().body;
        } catch (Exception e) {
            ZtGameLog.e("FrogHttpManager", "/game/startup_display error: " + e.getMessage());
            long duration = System.currentTimeMillis() - start;
            reportQuality(appId, "/game/startup_display", -1, duration);
            return null;
        }
    }

    /**
     * Exchanges the stored refresh token for new game and refresh tokens. It returns (json, "") on
     * success, or (null, message) when host login data is missing, no refresh info exists, the
     * call fails or the server result is not 1.
     */
    public Pair<JSONObject, String> refreshSession2(String host, String appId) {
        FrogLoginData netWorkData = KSFrogGameLaunchManager.getInstance().getFrogLoginData();
        if(netWorkData==null) {
            ZtGameLog.e("FrogHttpManager", "refreshSession netWorkData==null");
            return new Pair<>(null, "need ks login");
        }

        String cacheKey = buildCacheKey(netWorkData.userId, appId);
        FrogGameRefreshInfo frogGameRefreshInfo = this.refreshInfoCache.get(cacheKey);
        if(frogGameRefreshInfo==null) {
            // Falls back to the persisted copy keyed by the same "userId-appId" string, so a
            // refresh can work after the in-memory cache was lost.
            frogGameRefreshInfo = FrogGameRefreshInfo.load(cacheKey);
        }

        if (frogGameRefreshInfo==null) {
            return new Pair<>(null, "need login first");
        }

        // May be "" or null if the manifest lacks the value; it is sent as is.
        String platformTk = this.getPlatformToken(AppContextHolder.getAppContext());

        long start = System.currentTimeMillis();
        try {
            Response<ApiResponse<String>> resp = ApiServiceFactory
                    .getService(host)
                    .refreshSession(
                            RequestBody.create(null, new byte[0]),
                            appId,
                            frogGameRefreshInfo.gameId,
                            frogGameRefreshInfo.gameToken,
                            frogGameRefreshInfo.refreshToken,
                            platformTk)
                    .execute();

            if(!resp.isSuccessful() || resp.body()==null) {
                reportQuality(host, "/game/refresh_session", -1, System.currentTimeMillis()-start);
                return new Pair<>(null, resp.message());
            }


            JSONObject retJson = new JSONObject(resp.body().body);
            int result = retJson.optInt("result");
            ZtGameLog.d("FrogHttpManager", "refreshSession success result "+result);

            // Both stores are cleared as soon as any parseable response arrives, before the result
            // is checked. A failed refresh therefore leaves no refresh info, and the next
            // refreshSession2 returns "need login first".
            FrogGameRefreshInfo.clear(cacheKey);
            this.refreshInfoCache.remove(cacheKey);

            String message = "";
            if(result == 1) {
                frogGameRefreshInfo.gameToken = retJson.optString("game_token");
                frogGameRefreshInfo.refreshToken = retJson.optString("refresh_token");
                // The updated tokens are kept in memory and on disk only if this check passes;
                // otherwise the entry stays cleared.
                if( frogGameRefreshInfo.isLeagle() ) {
                    this.refreshInfoCache.put(cacheKey, frogGameRefreshInfo);
                    frogGameRefreshInfo.save(cacheKey);
                }
                message = "";
            }else {
                message = retJson.optString("message", resp.message());
                // Nulling the JSON means callers only ever receive a JSON object on success, with
                // the server message (or HTTP message) explaining a failure.
                retJson = null;
            }

            long duration = System.currentTimeMillis() - start;
            reportQuality(host, "/game/refresh_session", result, duration);

            return new Pair<>(retJson, message);
        } catch (Exception e) {
            ZtGameLog.e("FrogHttpManager", "refreshSession error "+e.getMessage());

            long duration = System.currentTimeMillis() - start;
            reportQuality(host, "/game/refresh_session", -1, duration);

            return new Pair<>(null, "unknown");
        }
    }

    /**
     * Joins the two ids with a dash, e.g. ("42", "g7") gives "42-g7"; a null userId becomes
     * "null-g7" through string concatenation.
     */
    public static String buildCacheKey(String userId, String appId) {
        return userId + "-" + appId;
    }

    /**
     * First obtains game credentials through loginToGame, which may hit the network, then requests
     * user info with them.
     */
    public Pair<JSONObject, String> getUserInfo(String userId, String appId, String platform) {
        FrogGameLoginInfo loginStatus = loginToGame(userId, appId, platform);
        if (loginStatus == null) {
            return new Pair<>(null, "ks.getUserInfo zt login status empty");
        }
        long start = System.currentTimeMillis();
        try {
            Response<ApiResponse<String>> resp = ApiServiceFactory
                    .getService(platform)
                    .getUseInfo(appId, loginStatus.gameId, loginStatus.gameToken)
                    .execute();
            if(!resp.isSuccessful() || resp.body()==null) {
                reportQuality(platform, "/game/user_info", -1, System.currentTimeMillis()-start);
                return new Pair<>(null, resp.message());
            }

            JSONObject retJson = new JSONObject(resp.body().body);
            ZtGameLog.d("FrogHttpManager", "httpReqUserInfo success "+retJson);
            int result = retJson.optInt("result");
            long duration = System.currentTimeMillis() - start;
            reportQuality(platform, "/game/user_info", result, duration);
            // Unlike the other calls, the parsed JSON is returned whatever its "result" value, so
            // the caller must check it.
            return new Pair<>(retJson, "");
        } catch (Exception e) {
            ZtGameLog.e("FrogHttpManager", "httpReqUserInfo error "+e.getMessage());
            long duration = System.currentTimeMillis() - start;
            reportQuality(platform, "/game/user_info", -1, duration);
            return new Pair<>(null, "unknown");
        }
    }

    /**
     * Returns plain null, not a pair, when path is empty or param is null, so callers must
     * null-check before reading the pair.
     */
    public Pair<JSONObject, String> reportExitDialogInfo(String host, String path, Map<String, Object> param) {
        if (TextUtils.isEmpty(path) || param == null)
            return null;

        long start = System.currentTimeMillis();
        try {
            // path is both the endpoint requested and the path label passed to reportQuality.
            Response<ApiResponse<String>> resp = ApiServiceFactory.getService(host)
                    .reportCommonExitDialogInfo(path, param)
                    .execute();

            if (resp.isSuccessful() && resp.body() != null) {
                JSONObject retJson = new JSONObject(resp.body().body);
                ZtGameLog.d("FrogHttpManager", path + " success: " + retJson);
                int result = retJson.optInt("result");
                long duration = System.currentTimeMillis() - start;
                reportQuality(host, path, result, duration);

                if (result != 1) {
                    return new Pair<>(null, retJson.optString("message", resp.message()));
                }

                return new Pair<>(retJson, "");
            } else {
                long duration = System.currentTimeMillis() - start;
                reportQuality(host, path, -1, duration);
                return new Pair<>(null, resp.message());
            }
        } catch (Exception e) {
            ZtGameLog.e("FrogHttpManager", path + " error: " + e.getMessage());
            long duration = System.currentTimeMillis() - start;
            reportQuality(host, path, -1, duration);
            return new Pair<>(null, "unknown");
        }
    }

    /**
     * 刷新game_token
     */
    public Pair<JSONObject, String> refreshGameToken2(String appId, String gameId, String gameToken) {
        // gameId, not an app id or host, is used as the key for ApiServiceFactory and for
        // reportQuality, so the event config lookup there also uses gameId. The token is masked
        // before it reaches the log.
        ZtGameLog.i("FrogHttpManager", "sendRefreshGameToken app_id: " + appId + " game_id:" + gameId + " gameToken:" + maskSecret(gameToken));
        long start = System.currentTimeMillis();
        try {
            Response<ApiResponse<String>> resp = ApiServiceFactory
                    .getService(gameId)
                    .refreshGameToken(appId, gameId, gameToken)
                    .execute();
            if (!resp.isSuccessful() || resp.body() == null) {
                reportQuality(gameId, "/game/refresh_token", -1, System.currentTimeMillis()-start);
                return new Pair<>(null, resp.message());
            }

            JSONObject retJson = new JSONObject(resp.body().body);
            int result = retJson.optInt("result");
            ZtGameLog.i("FrogHttpManager", "handleRefreshGameToken result:" + result);

            if (result != 1){
                reportQuality(gameId, "/game/refresh_token", result, System.currentTimeMillis()-start);
                return new Pair<>(null, retJson.optString("message", resp.message()));
            }

            reportQuality(gameId, "/game/refresh_token", result, System.currentTimeMillis()-start);
            return new Pair<>(retJson, "");
        } catch (Exception e) {
            ZtGameLog.e("FrogHttpManager", "handleRefreshGameToken error:" + e.getMessage());
            reportQuality(gameId, "/game/refresh_token", -1, System.currentTimeMillis()-start);
            return new Pair<>(null, "unknown");
        }
    }

    /**
     * Caches keyed by buildCacheKey. loginInfoCache holds loginToGame results and has no removal
     * in this class. refreshInfoCache and loginFlags are written and cleared by loginFromCp and
     * refreshSession2.
     */
    public final ConcurrentHashMap<String, FrogGameLoginInfo> loginInfoCache = new ConcurrentHashMap<>();
    public final Map<String, FrogGameRefreshInfo> refreshInfoCache = new ConcurrentHashMap<>();
    public final Map<String, Boolean> loginFlags = new ConcurrentHashMap<>();

    /**
     * Logs the current user in to the game once and caches the result per user and app;
     * returns null when no login info could be obtained.
     */
    public final FrogGameLoginInfo loginToGame(String userId, String appId, String platform) {
        FrogLoginData netWorkData = KSFrogGameLaunchManager.getInstance().getFrogLoginData();
        if (netWorkData==null) {
            ZtGameLog.e("FrogHttpManager", "need kuaishou login");
            return null;
        }

        // A cached entry short-circuits the network call, so each user and app pair logs in at
        // most once until the cache entry is gone.
        String cacheKey = buildCacheKey(netWorkData.userId, appId);
        FrogGameLoginInfo zeusGameLoginStatus = loginInfoCache.get(cacheKey);
        if (zeusGameLoginStatus != null) {
            return zeusGameLoginStatus;
        }
        String token = netWorkData.token;
        String serviceToken = netWorkData.serviceToken;
        ZtGameLog.i("FrogHttpManager", "sendUserLogin appId:" + appId + " token:" + maskSecret(token) + " serviceToken:" + maskSecret(serviceToken) + " platform:" + userId);
        cacheKey = buildCacheKey(netWorkData.userId, appId);
        long start = System.currentTimeMillis();
        try {
            JsonObject reqBody = new JsonObject();
            reqBody.addProperty("ks_token", token);
            reqBody.addProperty("kuaishou_api_st", serviceToken);

            // The host-side token and service token go in a JSON body. The app id and platform go
            // as separate call parameters.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), reqBody.toString());

            Response<ApiResponse<String>> resp = ApiServiceFactory
                    .getService(platform)
                    .login(requestBody, appId, platform)
                    .execute();
            if(resp.isSuccessful() && resp.body()!=null){
                JSONObject retJson = new JSONObject(resp.body().body);
                int result = retJson.optInt("result");
                if (result != 1){
                    reportQuality(platform, "/check/game/login", result, System.currentTimeMillis()-start);
                    new Pair<>(null, retJson.optString("message", resp.message()));
                } else {
                    // Only a result of 1 stores credentials; game_id and game_token default to ""
                    // if the keys are absent.
                    zeusGameLoginStatus = new FrogGameLoginInfo(retJson.optString("game_id"), retJson.optString("game_token"));
                    loginInfoCache.put(cacheKey, zeusGameLoginStatus);
                    ZtGameLog.d("FrogHttpManager", "sendUserLogin success " + zeusGameLoginStatus.gameId + " " + maskSecret(zeusGameLoginStatus.gameToken));
                    reportQuality(platform, "/check/game/login", result, System.currentTimeMillis()-start);
                    new Pair<>(retJson, "");
                }
            } else {
                reportQuality(platform, "/check/game/login", -1, System.currentTimeMillis()-start);
                new Pair<>(null, resp.message());
            }
        } catch (Exception e) {
            ZtGameLog.e("FrogHttpManager", "sendUserLogin error " + e.getMessage());
            reportQuality(platform, "/check/game/login", -1, System.currentTimeMillis()-start);
            new Pair<>(null, "unknown");
        }

        // The return value comes from the cache, not the response. It is the fresh login info on
        // success and null after any failure, because the cache had no entry when the call
        // started.
        return loginInfoCache.get(cacheKey);
    }

    /** Hides a credential in log output, showing only whether it is set. */
    private static String maskSecret(String value) {
        return TextUtils.isEmpty(value) ? "" : "***";
    }

    /**
     * Sends one service-quality event per request with the path, result code, elapsed milliseconds
     * and current network and Wi-Fi state. The event config comes from GameConfigManager's values
     * looked up by the platform key, which may be absent.
     */
    public void reportQuality(String platform, String sourcePath, int result, long duration) {
        Map<String, Object> customParams = new HashMap<>();
        customParams.put("custom_param_0", sourcePath);
        customParams.put("custom_param_1", String.valueOf(result)); // make it string
        // duration stays a long, while the result above is converted to a string.
        customParams.put("total_duration", duration);
        customParams.put("has_network", NetworkUtils2.isNetworkConnected(DeviceInfo2.getApplication()));
        customParams.put("is_wifi", NetworkUtils2.isWifiConnected(DeviceInfo2.getApplication()));
        GameEventReporter.report(
                AppContextHolder.getAppContext(), GameConfigManager.getInstance().values.get(platform),
                "PRIROBEX_GAME_MINIGAME_SERVICE_QUALITY", 0, customParams);
    }

    /**
     * Logs in with caller-supplied tokens and userId. The cache key here uses that userId, while
     * the readers use the host login data's userId, so entries only match when the two are equal.
     */
    public Pair<JSONObject, String> loginFromCp(String userId, String token, String serviceToken, String platform, String appId, String host) {
        ZtGameLog.i("FrogHttpManager", "loginFromCp appId:" + appId + " token:" + maskSecret(token) + " serviceToken:" + maskSecret(serviceToken) + " platform:" + platform);
        long start = System.currentTimeMillis();
        String cacheKey = buildCacheKey(userId, appId);
        try {
            JsonObject reqBody = new JsonObject();
            reqBody.addProperty("ks_token", token);
            reqBody.addProperty("kuaishou_api_st", serviceToken);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), reqBody.toString());

            Response<ApiResponse<String>> resp = ApiServiceFactory.getService(host).login(requestBody, appId, host).execute();
            // Transport failures and a result other than 1 return early without touching the
            // caches, so earlier stored credentials survive those cases.
            if(!resp.isSuccessful() || resp.body()==null){
                reportQuality(host, "/game/login", -1, System.currentTimeMillis()-start);
                return new Pair<>(null, resp.message());
            }

            JSONObject retJson = new JSONObject(resp.body().body);
            int result =  retJson.optInt("result");
            ZtGameLog.d("FrogHttpManager", "loginFromCp result "+result);
            if( result != 1 ) {
                reportQuality(host, "/game/login", result, System.currentTimeMillis()-start);
                return new Pair<>(null, retJson.optString("message", resp.message()));
            }

            // game_id, game_token and refresh_token default to "" when missing. The isLeagle check
            // decides whether this counts as a login.
            FrogGameRefreshInfo zeusRefreshGameStatus = new FrogGameRefreshInfo(
                    retJson.optString("game_id"),
                    retJson.optString("game_token"),
                    retJson.optString("refresh_token")
            );
            if( zeusRefreshGameStatus.isLeagle() ) {
                // On success the refresh info goes to memory and disk and the login flag is set,
                // which makes isLoggedIn and getGameToken report the new session.
                refreshInfoCache.put(cacheKey, zeusRefreshGameStatus);
                loginFlags.put(cacheKey, true);
                zeusRefreshGameStatus.save(cacheKey);
                reportQuality(host, "/game/login", result, System.currentTimeMillis()-start);
                return new Pair<>(retJson, "");
            }
        } catch (Exception e) {
            // After an exception, control falls through to the cleanup below instead of returning.
            ErrorLogger.logError(e, new StringBuilder("loginFromCp error "), "FrogHttpManager");
        }

        // Reached only when the refresh info fails the isLeagle check or an exception was thrown.
        // Any previous session for this key is then wiped from memory, disk and the login flag.
        FrogGameRefreshInfo.clear(cacheKey);
        refreshInfoCache.remove(cacheKey);
        loginFlags.remove(cacheKey);

        // Both of those cases are reported as -1 and return the generic "unknown" message.
        reportQuality(host, "/game/login", -1, System.currentTimeMillis()-start);
        return new Pair<>(null, "unknown");
    }
}
