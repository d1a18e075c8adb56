/*
 * Holds the parameters for launching a game and converts them to and from a launch URI.
 * buildLaunchGameUrl writes the set fields as query parameters, and the Uri constructor reads them
 * back, also taking the game id, source and scene from the launchOptions JSON when needed.
 */
package com.kwai.frog.game.engine.adapter.data;

import android.net.Uri;
import android.text.TextUtils;

import com.kwai.frog.game.combus.log.ZtGameLog;

import org.json.JSONException;
import org.json.JSONObject;

public class KRTStartInfo {

    private String gameId = "";
    private String launchOptions = "";
    private String from = "";
    //客户端场景来源, 该部分不会自动做到launchOption中， 需要开发者调用 setLaunchOption手动添加
    private String sceneFrom = "";
    private String multiProcessExtra = "";
    /**
     * Encoded as the query value "on" only when true; any other value reads back as false.
     */
    private boolean mainTaskStack;

    public KRTStartInfo() {
    }

    public String getFrom() {
        return from;
    }

    public String getGameId() {
        return gameId;
    }

    public String getLaunchOptions() {
        return launchOptions;
    }

    public String getMultiProcessExtra() {
        return multiProcessExtra;
    }

    public String getSceneFrom() {
        return sceneFrom;
    }

    public boolean isMainTaskStack() {
        return mainTaskStack;
    }

    public boolean isValid() {
        // Null and empty game ids both count as invalid.
        return !TextUtils.isEmpty(gameId);
    }

    public String buildLaunchGameUrl() {
        Uri.Builder builder = new Uri.Builder()
                .scheme("kwaiGameEngine")
                .authority("launchGame");

        if (!TextUtils.isEmpty(gameId)) {
            builder.appendQueryParameter("gameId", gameId);
        }

        if (mainTaskStack) {
            builder.appendQueryParameter("mainTaskStack", "on");
        }

        if (!TextUtils.isEmpty(launchOptions)) {
            builder.appendQueryParameter("launchOptions", launchOptions);
        }

        if (!TextUtils.isEmpty(multiProcessExtra)) {
            builder.appendQueryParameter("multiProcessExtra", multiProcessExtra);
        }

        return builder.build().toString();
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setLaunchOptions(String launchOptions) {
        this.launchOptions = launchOptions;
    }

    public void setMultiProcessExtra(String multiProcessExtra) {
        this.multiProcessExtra = multiProcessExtra;
    }

    public KRTStartInfo(Uri uri) {

        if (uri != null) {
            // getQueryParameter returns null for an absent key, so gameId, launchOptions and
            // multiProcessExtra can end up null rather than the empty default.
            this.gameId = uri.getQueryParameter("gameId");
            this.mainTaskStack = "on"
                    .equals(uri.getQueryParameter("mainTaskStack"));

            // GameID兼容
            if (TextUtils.isEmpty(gameId)) {
                // This local shadows the field and only feeds the game id fallback, which reads
                // the lowercase key "gameid": launchOptions {"gameid":"g7"} with no gameId
                // parameter gives gameId "g7".
                String launchOptions = uri.getQueryParameter("launchOptions");
                if (!TextUtils.isEmpty(launchOptions)) {
                    try {
                        JSONObject jsonObject =
                                new JSONObject(launchOptions);
                        gameId = jsonObject.optString("gameid");
                    } catch (JSONException e) {
                        ZtGameLog.e("KwaiGameStartInfo", "GsonException: " + e);
                    }
                }
            }

            // from兼容
            this.launchOptions = uri.getQueryParameter("launchOptions");
            // Here launchOptions is the field just assigned; from and sceneFrom come from its
            // "from" and "scene_from" keys and stay empty if a key is missing or the JSON fails to
            // parse.
            if (!TextUtils.isEmpty(launchOptions)) {
                try {
                    JSONObject jsonObject = new JSONObject(launchOptions);
                    this.from = jsonObject.optString("from");
                    this.sceneFrom = jsonObject.optString("scene_from");
                } catch (JSONException e) {
                    ZtGameLog.e("KwaiGameStartInfo", "JSONException: " + e);
                }
            }

            this.multiProcessExtra = uri.getQueryParameter("multiProcessExtra");
        }
    }
}
