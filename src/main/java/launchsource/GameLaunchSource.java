package launchsource;

import android.os.SystemClock;

import com.kwai.frog.game.combus.log.ZtGameLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the current mini-game launch came from ("from", "scene_from") and the time each game
 * reached each launch stage.
 */
public final class GameLaunchSource {
    private static final GameLaunchSource INSTANCE = new GameLaunchSource();

    public String from = "";
    public String sceneFrom = "";
    /** "gameId#stage" to the elapsed realtime the stage was reached. */
    public final Map<String, Long> stageTimes = new HashMap<>();

    public static GameLaunchSource getInstance() {
        return INSTANCE;
    }

    /** Records a launch stage; a time of 0 means now. */
    public synchronized void logLaunchStage(String gameId, int stage, String from, long time) {
        long at = time == 0L ? SystemClock.elapsedRealtime() : time;
        stageTimes.put(gameId + "#" + stage, at);
        ZtGameLog.d("GameLaunchSource", "stage " + stage + " of " + gameId + " from " + from);
    }
}
