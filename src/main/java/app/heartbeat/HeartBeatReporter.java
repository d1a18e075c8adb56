package app.heartbeat;

import java.util.HashMap;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.LogManagerHolder;

import heartbeat.HeartBeatManager;

/**
 * Heart beat state shared by the log manager and the foreground switch. reportOnHotLaunch turns
 * true after the first foreground switch, so from then on each switch to foreground (a hot launch)
 * reports a heart beat.
 */
public final class HeartBeatReporter {
    /** Parameters sent with a heart beat when the caller has none of its own. */
    public static final HashMap<String, String> DEFAULT_MAP = new HashMap<>();

    public static volatile boolean reportOnHotLaunch;

    private HeartBeatReporter() {
    }

    /**
     * Records what became of a heart beat: a kept one (type not 0) counts its key as sent; a lost
     * one leaves the key free to be sent again.
     */
    public static void updateHeartBeat(String key, int type, long clientTimestamp) {
        if (key == null || key.isEmpty()) {
            return;
        }
        if (type != 0) {
            HeartBeatManager.mark(key);
        }
    }

    /**
     * Reports the cold launch as a launch heart beat (type 14, as the launch report sends it); the
     * log manager keeps one launch heart beat per process and user.
     */
    public static void reportColdLaunchHeartBeat() {
        ClientEvent.LaunchEvent launchEvent = new ClientEvent.LaunchEvent();
        launchEvent.cold = true;
        LogManagerHolder.logManager.reportNetworkEvent(14, "", "launchEvent", launchEvent);
    }
}
