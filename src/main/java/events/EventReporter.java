package events;

import com.google.gson.Gson;
import com.velbeno.gifshow.log.LogManagerHolder;

import java.util.Map;

/**
 * Reports the log retrieval's own events (spines, uploaded files) as custom events of the app log,
 * their parameters as one JSON object.
 */
public class EventReporter {
    private static final Gson GSON = new Gson();

    public void reportEvent(String key, Map<String, String> params) {
        LogManagerHolder.logManager.logCustomEvent(key, GSON.toJson(params));
    }

    /** Holds the one reporter. */
    public static final class Holder {
        public static final EventReporter INSTANCE = new EventReporter();

        private Holder() {
        }
    }
}
