package abtest;

import android.content.SharedPreferences;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The social-share preference file: callers note each key they read in keys, and with
 * cacheEnabled keep the first value read in cache.
 */
public final class SnsPreferenceHelper {

    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("SnsPreferenceHelper");
    public static final Set<String> keys = o_2.newConcurrentSet();
    public static volatile boolean cacheEnabled = false;
    public static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    private SnsPreferenceHelper() {
    }
}
