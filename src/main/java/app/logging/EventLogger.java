package app.logging;

import com.velbeno.gifshow.log.LogManagerHolder;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.TrackSettings;

/**
 * Custom events of the hub's screens: an event name with its JSON params, sent through the app's
 * log manager. A page, when given, travels in the params as "page".
 */
public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();

    /** The report settings that the screens' click events are logged with. */
    public static final TrackSettings logPackage = new TrackSettings();

    private EventLogger() {
    }

    public static void logEvent(String page, String name, String params) {
        String value = params == null ? "" : params;
        if (page != null) {
            try {
                JSONObject json = value.isEmpty() ? new JSONObject() : new JSONObject(value);
                json.put("page", page);
                value = json.toString();
            } catch (JSONException e) {
                // params that are no JSON object go as they are
            }
        }
        LogManagerHolder.logManager.logCustomEvent(name, value, 1);
    }
}
