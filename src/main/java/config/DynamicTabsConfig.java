package config;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last lifecycle state each game reported (e.g. "onPause", "gameFinished") and whether the
 * game is up, by game id, as the engine callbacks update it.
 */
public class DynamicTabsConfig {

    public static class Holder {
        public static final DynamicTabsConfig INSTANCE = new DynamicTabsConfig();
    }

    private final Map<String, String> mStates = new ConcurrentHashMap<>();
    private final Map<String, Boolean> mAlive = new ConcurrentHashMap<>();

    /** The mini-game part's preferences of the current user. */
    public static SharedPreferences getPreferences() {
        return tellefen.TelleFenPreferences.getPreferences();
    }

    public void updateGameState(String gameId, String state, boolean alive) {
        if (gameId == null || state == null) {
            return;
        }
        mStates.put(gameId, state);
        mAlive.put(gameId, alive);
    }

    /** The country the app stored for this install ("" before one was stored). */
    public static String getCountryCode() {
        return abtest.DefaultPreferenceHelper.getCountryIso();
    }
}
