package push;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.log.LogManagerHolder;

/**
 * Logs that a push message arrived, with its id and server key, so the server can tell which of
 * its messages reached the device.
 */
public final class PushMessageTracker {

    private PushMessageTracker() {
    }

    public static void track(String id, String serverKey) {
        JsonObject params = new JsonObject();
        params.addProperty("push_id", id);
        params.addProperty("server_key", serverKey);
        LogManagerHolder.logManager.logEvent("PUSH_ARRIVE", params.toString());
    }
}
