package logutil;

import com.google.gson.JsonObject;
import com.google.protobuf.nano.MessageNano;

/**
 * The typeSource of a heart beat made for another event: its type and the kind of event.
 */
public final class HeartBeatSources {
    private HeartBeatSources() {
    }

    public static String typeSource(int type, MessageNano message) {
        JsonObject source = new JsonObject();
        source.addProperty("type", type);
        if (message != null) {
            source.addProperty("event", message.getClass().getSimpleName());
        }
        return source.toString();
    }
}
