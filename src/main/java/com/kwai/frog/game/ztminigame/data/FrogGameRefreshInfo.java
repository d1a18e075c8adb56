/*
 * Holds a game's token pair and persists it as JSON through AppUtils, under a key built from the
 * game id. save serialises the whole object with FrogUtils.toJson, load reads it back with
 * FrogUtils.fromJson, and clear removes the stored entry.
 */
package com.kwai.frog.game.ztminigame.data;

import android.text.TextUtils;

import com.kwai.frog.game.combus.utils.AppUtils;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;

public class FrogGameRefreshInfo {
    public String gameId;
    public String gameToken;
    public String refreshToken;

    /**
     * True only when both tokens are non-empty. load does not apply this check, so a stored record
     * missing a token still comes back non-null.
     */
    public boolean isLeagle() {
        return !TextUtils.isEmpty(gameToken) && !TextUtils.isEmpty(refreshToken);
    }


    /***
     * 清除掉
     */
    public static void clear(String gameId) {
        AppUtils.removeData(key(gameId));
    }

    /**
     * For example, gameId 42 gives the key FrogGameRefreshInfo_42, and a null gameId gives
     * FrogGameRefreshInfo_null.
     */
    private static String key(String gameId) {
        return "FrogGameRefreshInfo_" + gameId;
    }

    /***
     * 加载
     */
    public static FrogGameRefreshInfo load(String gameId) {
        // A missing entry reads as the empty default, and load then returns null.
        String data = AppUtils.getData(key(gameId), "");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return FrogUtils.fromJson(data, FrogGameRefreshInfo.class);
    }

    /***
     * 保存
     */
    public void save(String gameId) {
        // The key comes from the argument, not the gameId field. load and clear must use the same
        // id to reach this entry.
        AppUtils.saveData(key(gameId), FrogUtils.toJson(this));
    }

    public FrogGameRefreshInfo(String gameId, String gameToken, String refreshToken) {
        this.gameId = gameId;
        this.gameToken = gameToken;
        this.refreshToken = refreshToken;
    }
}
