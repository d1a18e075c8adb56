package gamelaunch;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import launchsource.GameLaunchSource;

/**
 * The mini-game launches of this process: the address each game was last launched with (so it can
 * be reopened) and the fields every launch report carries.
 */
public final class SoGameLaunchManager {
    public static final class Holder {
        public static final SoGameLaunchManager INSTANCE = new SoGameLaunchManager();
    }

    /** Game id to the launch url as the caller passed it. */
    public final Map<String, String> urlMap = new ConcurrentHashMap<>();
    /** Set once LaunchSubscriber has loaded the game caches. */
    public volatile boolean initialized;

    /** Adds the launch's game, sources and whether it came from a retry to a launch report. */
    public void fillLaunchInfo(JsonObject event, boolean retry, String gameId, String from, String sceneFrom) {
        event.addProperty("gameid", gameId == null ? "" : gameId);
        event.addProperty("from", from == null ? GameLaunchSource.getInstance().from : from);
        event.addProperty("scene_from", sceneFrom == null ? GameLaunchSource.getInstance().sceneFrom : sceneFrom);
        event.addProperty("is_retry", retry);
    }
}
