// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): the switches of one source.
package switchstore;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import switchconfig.SwitchConfig;
import switchconfig.SwitchConfigItem;
import switchconfig.SwitchPriority;

/**
 * The switches of one source, by priority. Each priority is kept in its own preference file
 * ("<package>_switches_<level>" for the default source, "<package>_switches_<source>_<level>"
 * otherwise), one JSON text per key, and read back when the store is loaded.
 */
public final class SwitchConfigStore implements SwitchConfig {
    public final String source;
    /** The keys of every priority. */
    public final Set<String> keys = new LinkedHashSet<>();
    public volatile String userId = "0";

    private final Map<SwitchPriority, Map<String, SwitchConfigItem>> mItems = new EnumMap<>(SwitchPriority.class);
    private final Map<SwitchPriority, SharedPreferences> mPrefs = new EnumMap<>(SwitchPriority.class);

    public SwitchConfigStore(String source) {
        this.source = source;
        for (SwitchPriority priority : SwitchPriority.values()) {
            mItems.put(priority, new HashMap<>());
        }
    }

    /** Opens the store's preference files and reads what they hold. */
    synchronized void load(Context context) {
        String base = SwitchConfigRepository.SOURCE_DEFAULT.equals(source)
                ? context.getPackageName() + "_switches_"
                : context.getPackageName() + "_switches_" + source + "_";
        for (SwitchPriority priority : SwitchPriority.values()) {
            SharedPreferences prefs = context.getSharedPreferences(base + priority.getValue(), Context.MODE_PRIVATE);
            mPrefs.put(priority, prefs);
            Map<String, SwitchConfigItem> items = new HashMap<>();
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (!(entry.getValue() instanceof String)) {
                    continue;
                }
                try {
                    JsonElement value = JsonParser.parseString((String) entry.getValue());
                    items.put(entry.getKey(), new SwitchConfigItem(entry.getKey(), value, priority));
                } catch (JsonParseException e) {
                    // a value that no longer parses is dropped; the next config writes it again
                }
            }
            mItems.put(priority, items);
        }
        updateKeys();
    }

    @Override
    public synchronized SwitchConfigItem getItem(String key) {
        SwitchPriority[] priorities = SwitchPriority.values();
        for (int i = priorities.length - 1; i >= 0; i--) {
            SwitchConfigItem item = mItems.get(priorities[i]).get(key);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /** The config replaces what this priority held, in memory and in its preference file. */
    public synchronized void update(JsonObject config, SwitchPriority priority) {
        Map<String, SwitchConfigItem> items = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
            items.put(entry.getKey(), new SwitchConfigItem(entry.getKey(), entry.getValue(), priority));
        }
        mItems.put(priority, items);
        SharedPreferences prefs = mPrefs.get(priority);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit().clear();
            for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue().toString());
            }
            editor.apply();
        }
        updateKeys();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private void updateKeys() {
        keys.clear();
        for (Map<String, SwitchConfigItem> items : mItems.values()) {
            keys.addAll(items.keySet());
        }
    }
}
