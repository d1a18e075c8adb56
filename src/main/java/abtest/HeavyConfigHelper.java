/*
 * Holds the SharedPreferences for the heavy-config group and its concurrent key-name set; nothing
 * here reads or writes a setting.
 */
package abtest;

import android.content.SharedPreferences;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class HeavyConfigHelper {
    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("HeavyConfigPreferenceHelper");
    public static final Set<String> keys = o_2.newConcurrentSet();

    static {
        new ConcurrentHashMap<>();
    }
}
