package prefs;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * What a crash report carries besides the crash: the extra params the app set, and the report's
 * JSON once they were added to it.
 */
public class CrashState {
    private final Map<String, String> mParams;
    private JsonObject mGson;

    public CrashState(Map<String, String> params) {
        mParams = params;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public JsonObject getGson() {
        return mGson;
    }

    public void setGson(JsonObject gson) {
        mGson = gson;
    }
}
