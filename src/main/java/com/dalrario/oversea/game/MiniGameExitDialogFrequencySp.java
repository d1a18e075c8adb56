package com.dalrario.oversea.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.TextUtils;

/**
 * How often the mini-game exit dialog was shown: counts and times per frequency key and config
 * scope (and per game for the game count). A read gives -1 when nothing is stored, -2 without a
 * scope and -3 when the stored value can't be read.
 */
public final class MiniGameExitDialogFrequencySp {
    public static final long NONE = -1L;
    public static final long NO_SCOPE = -2L;
    public static final long UNREADABLE = -3L;

    private MiniGameExitDialogFrequencySp() {
    }

    static SharedPreferences preferences() {
        return AppContextHolder.appContext.getSharedPreferences("mini_game_exit_dialog_frequency", Context.MODE_PRIVATE);
    }

    static String name(String key, String scope, String gameId) {
        return gameId == null ? key + "|" + scope : key + "|" + scope + "|" + gameId;
    }

    static long read(String key, String scope, String gameId) {
        if (TextUtils.isEmpty(scope)) {
            return NO_SCOPE;
        }
        try {
            return preferences().getLong(name(key, scope, gameId), NONE);
        } catch (ClassCastException e) {
            return UNREADABLE;
        }
    }

    static void write(String key, String scope, String gameId, long value) {
        if (!TextUtils.isEmpty(scope)) {
            preferences().edit().putLong(name(key, scope, gameId), value).apply();
        }
    }

    public static long getCount(String key, String scope) {
        return read(key, scope, null);
    }

    public static long getTimestamp(String key, String scope) {
        return read(key, scope, null);
    }

    public static long getGameCount(String key, String gameId, String scope) {
        return read(key, scope, gameId);
    }

    /** Stores the current time (ms) under the key. */
    public static void saveTime(String key, String scope) {
        write(key, scope, null, System.currentTimeMillis());
    }

    /** Adds one to the count; a missing or unreadable count starts from 0. */
    public static void increaseCount(String key, String scope) {
        write(key, scope, null, Math.max(read(key, scope, null), 0L) + 1);
    }

    /** Adds one to the game's count, or sets it back to 0 when reset. */
    public static void increaseGameCount(String key, String scope, String gameId, boolean reset) {
        write(key, scope, gameId, reset ? 0L : Math.max(read(key, scope, gameId), 0L) + 1);
    }

    /** Sets the value, or 0 when reset or no value is given. */
    public static void update(String key, String scope, Long value, boolean reset) {
        write(key, scope, null, reset || value == null ? 0L : value);
    }
}
