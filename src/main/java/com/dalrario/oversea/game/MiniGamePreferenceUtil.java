package com.dalrario.oversea.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.Gsons;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.TextUtils;

import java.util.HashMap;

import model.CmdHandlerHolder;

/**
 * The mini-game preferences: the "minigame_config" switch as MiniGameConfigSaver stored it, the
 * last launch time of each game, and the one-time flags of the mini-game screens.
 */
public final class MiniGamePreferenceUtil {

    public static final SharedPreferences preferences =
            AppContextHolder.appContext.getSharedPreferences("mini_game_preferences", Context.MODE_PRIVATE);
    public static final SharedPreferences PREFERENCES = preferences;

    private MiniGamePreferenceUtil() {
    }

    /**
     * The stored config, or one with every flag off when none is stored or it does not parse.
     */
    public static CmdHandlerHolder getConfig() {
        String json = preferences.getString("key_mini_game_config", "");
        CmdHandlerHolder config = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                config = Gsons.GSON.fromJson(json, CmdHandlerHolder.class);
            } catch (RuntimeException e) {
                config = null;
            }
        }
        return config != null ? config : new CmdHandlerHolder();
    }

    public static CmdHandlerHolder getGameConfig() {
        return getConfig();
    }

    /**
     * Game id to the time of its last launch (ms); empty when nothing is stored.
     */
    public static HashMap<String, Long> getGameStartupTimestamps() {
        String json = preferences.getString("key_game_startup_timestamp", "");
        HashMap<String, Long> map = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                map = Gsons.defaultGson.fromJson(json, new TypeToken<HashMap<String, Long>>() {}.getType());
            } catch (RuntimeException e) {
                map = null;
            }
        }
        return map != null ? map : new HashMap<String, Long>();
    }

    public static void recordLaunchedGame(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return;
        }
        HashMap<String, Long> map = getGameStartupTimestamps();
        map.put(gameId, System.currentTimeMillis());
        preferences.edit().putString("key_game_startup_timestamp", Gsons.defaultGson.toJson(map)).apply();
    }
}
