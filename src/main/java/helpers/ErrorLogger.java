package helpers;

import com.google.gson.JsonObject;

/**
 * Small builders for log lines and log payloads.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    /** The parts one after another, e.g. ("code = ", 7) gives "code = 7". */
    public static String joinArgs(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** A JSON object holding the one property. */
    public static JsonObject createPayload(String key, String value) {
        JsonObject payload = new JsonObject();
        payload.addProperty(key, value);
        return payload;
    }
}
