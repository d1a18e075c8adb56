package gsonutil;

import com.google.gson.JsonObject;

/**
 * Small JSON objects for reports.
 */
public final class JsonObjects {
    private JsonObjects() {
    }

    /** An object with the one property key: value. */
    public static JsonObject of(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }
}
