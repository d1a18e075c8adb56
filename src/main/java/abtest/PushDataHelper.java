/*
 * Reads two long values from the PushDataPreferenceHelper file. Each getter logs a name in keys
 * that differs from the stored key only in its capitalized first letter, and returns a fixed
 * default when the key is absent.
 */
package abtest;

import android.content.SharedPreferences;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PushDataHelper {
    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("PushDataPreferenceHelper");
    public static final Set<String> keys = o_2.newConcurrentSet();

    static {
        new ConcurrentHashMap<>();
    }

    public static long getLastCrashTimestamp() {
        keys.add("LastCrashTimestamp");
        // 0 is returned when no timestamp was ever written, so callers cannot tell it apart from a
        // stored 0.
        return preferences.getLong("lastCrashTimestamp", 0L);
    }

    public static long getPushDataTimerInterval() {
        keys.add("PushDataTimerInterval");
        return preferences.getLong("pushDataTimerInterval", 3600000L);
    }

}
