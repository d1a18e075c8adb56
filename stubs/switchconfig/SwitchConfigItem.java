// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): one switch value.
package switchconfig;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * One switch: its key, the level it was bound at and its JSON value, read as the type the caller
 * asks for.
 */
public final class SwitchConfigItem {
    private static final Gson sGson = new Gson();

    private final String mKey;
    private final JsonElement mValue;
    private final SwitchPriority mPriority;

    public SwitchConfigItem(String key, JsonElement value, SwitchPriority priority) {
        mKey = key;
        mValue = value;
        mPriority = priority;
    }

    public String getKey() {
        return mKey;
    }

    public JsonElement getValue() {
        return mValue;
    }

    public SwitchPriority getPriority() {
        return mPriority;
    }

    /**
     * The value read as the type; a JSON null, or a value that does not read as the type, gives
     * defaultValue.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Type type, T defaultValue) {
        if (mValue == null || mValue.isJsonNull()) {
            return defaultValue;
        }
        try {
            T value = (T) sGson.fromJson(mValue, type);
            return value != null ? value : defaultValue;
        } catch (JsonParseException | IllegalStateException | NumberFormatException
                | UnsupportedOperationException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanValue(boolean defaultValue) {
        return getValue(Boolean.class, defaultValue);
    }

    public long getLongValue(long defaultValue) {
        return getValue(Long.class, defaultValue);
    }

    public String getStringValue(String defaultValue) {
        return getValue(String.class, defaultValue);
    }
}
