/*
 * Wraps the DefaultPreferenceHelper preference file. Its getters log each name they read into
 * keys, also exposed as accessedKeys, and return stored strings with fixed defaults.
 * setDebugLoggerConfig serializes a DebugLoggerConfig, puts the string, and keeps the string and
 * object together in debugLoggerCache.
 */
package abtest;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Pair;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;
import com.velbeno.gifshow.log.DebugLoggerConfig;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DefaultPreferenceHelper {

    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("DefaultPreferenceHelper");
    public static final Set<String> keys = o_2.newConcurrentSet();
    /** The same key set under the name most callers read. */
    public static final Set<String> accessedKeys = keys;

    static {
        new ConcurrentHashMap<>();
    }


    /**
     * Last written debug-logger JSON paired with its source object; null after a null config or an
     * empty serialization.
     */
    public static volatile Pair<String, DebugLoggerConfig> debugLoggerCache;


    /** Whether the default preference file holds the key. */
    public static boolean contains(String key) {
        // The caller's key is logged as given, even when the file does not hold it.
        keys.add(key);
        return preferences.contains(key);
    }

    public static String getCountryIso() {
        // The name logged here, CountryIso, differs from the stored key country_iso; empty text is
        // returned when the key is absent.
        keys.add("CountryIso");
        return preferences.getString("country_iso", "");
    }

    public static String getOriginChannel() {
        keys.add("OriginChannel");
        // Returns UNKNOWN rather than empty text when origin_channel was never written.
        return preferences.getString("origin_channel", "UNKNOWN");
    }

    public static void setDebugLoggerConfig(DebugLoggerConfig config) {
        Editor editor = preferences.edit();
        String json = i_2.toJson(config);
        // The string is put even when config is null, so the previous entry is replaced, or
        // removed if the string is null.
        editor.putString("DebugLoggerConfig", json);
        if (config != null && !TextUtils.isEmpty(json)) {
            debugLoggerCache = Pair.create(json, config);
        } else {
            debugLoggerCache = null;
        }
        // apply writes to disk asynchronously. The cache pair is set before it, so an in-process
        // reader sees the new config before the file holds it.
        editor.apply();
    }

}
