/*
 * Reads cold-start settings from one SharedPreferences file through static getters; INSTANCE
 * carries no state of its own. Each getter first adds its setting name to keys, so keys gathers
 * every name read so far, with duplicates collapsed. The numeric getters use the shared cache map
 * only while enabled is true, filling it on a miss. A value read while enabled is therefore
 * returned from then on, even if the file changes later. getShareConfig instead memoizes the last
 * parsed object beside the exact string it came from, and parses again only when the stored string
 * differs.
 */
package abtest;

import android.content.SharedPreferences;
import android.util.Pair;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;
import com.velbeno.gifshow.model.response.AppConfig;
import net.sydavik.KNetApiConfig;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ColdStartConfigHelper {
    public static final ColdStartConfigHelper INSTANCE = new ColdStartConfigHelper();
    // When set, values read from the preferences are memoized in cache.
    public static volatile boolean enabled;
    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("ColdStartConfigPreferenceHelper");
    /**
     * Names of settings read through this class; every getter call adds its name, and repeats
     * collapse because this is a set.
     */
    public static final Set<String> keys = o_2.newConcurrentSet();
    /**
     * Maps a preference key to a boxed Integer or Long. Each getter casts the entry back to the
     * type it stored, so one key must always hold one type.
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    /**
     * Last share_config string and the object parsed from it. Being volatile, a pair written on
     * one thread is seen whole by readers on another.
     */
    public static volatile Pair<String, AppConfig.ShareConfig> shareConfigCache;
    public static volatile Pair<String, KNetApiConfig> overseaCache;

    public static int getOverseaGoodIdcThresholdMs() {
        keys.add("overseaGoodIdcThresholdMs");
        int result;
        if (enabled) {
            Object cached = cache.get("overseaGoodIdcThresholdMs");
            if (cached != null) {
                return (int) cached;
            }
            // On a miss, 200 comes back when the key is absent, and that default is cached too.
            // Later calls then return 200 from the map while enabled, without reading the file.
            result = preferences.getInt("overseaGoodIdcThresholdMs", 200);
            cache.put("overseaGoodIdcThresholdMs", result);
        } else {
            // With caching off, every call reads the file, so a changed value is seen at once.
            result = preferences.getInt("overseaGoodIdcThresholdMs", 200);
        }
        return result;
    }

    public static long getOverseaTestSpeedTimeoutMs() {
        keys.add("overseaTestSpeedTimeoutMs");
        long result;
        if (enabled) {
            Object cached = cache.get("overseaTestSpeedTimeoutMs");
            if (cached != null) {
                return (long) cached;
            }
            // As with the int getter, the 3000 default is cached like a stored value when the key
            // is absent.
            result = preferences.getLong("overseaTestSpeedTimeoutMs", 3000L);
            cache.put("overseaTestSpeedTimeoutMs", result);
        } else {
            result = preferences.getLong("overseaTestSpeedTimeoutMs", 3000L);
        }
        return result;
    }

    /**
     * Failures of a CDN host counted before it is dropped; 10 when the key is absent.
     */
    public static long getCdnCountThreshold() {
        keys.add("cdn_count_threshold");
        long result;
        if (enabled) {
            Object cached = cache.get("cdn_count_threshold");
            if (cached != null) {
                return (long) cached;
            }
            result = preferences.getLong("cdn_count_threshold", 10L);
            cache.put("cdn_count_threshold", result);
        } else {
            result = preferences.getLong("cdn_count_threshold", 10L);
        }
        return result;
    }

    /**
     * The failed-request count of a CDN host after which it is dropped; 0 (none) when the key is absent.
     */
    public static long getCdnFailThreshold() {
        keys.add("cdn_fail_threshold");
        long result;
        if (enabled) {
            Object cached = cache.get("cdn_fail_threshold");
            if (cached != null) {
                return (long) cached;
            }
            result = preferences.getLong("cdn_fail_threshold", 0L);
            cache.put("cdn_fail_threshold", result);
        } else {
            result = preferences.getLong("cdn_fail_threshold", 0L);
        }
        return result;
    }

    public static AppConfig.ShareConfig getShareConfig(Type type) {
        keys.add("share_config");
        AppConfig.ShareConfig result;
        String json = preferences.getString("share_config", "");
        if (json == null || json == "") {
            // Nothing to parse, so return null and leave shareConfigCache as it is.
            return null;
        } else {
            Pair<String, AppConfig.ShareConfig> cache = shareConfigCache;
            // The parsed object is reused only when the stored text equals the text it came from.
            // If another writer replaces share_config, the strings differ and the branch below
            // parses again.
            if (cache != null && json.equals(cache.first)) {
                return cache.second;
            }
            result = (AppConfig.ShareConfig) i_2.fromJson(json, type);
            // One volatile write replaces the whole pair. Two threads missing at once both parse,
            // and the later write wins, since both pairs carry the same string.
            shareConfigCache = Pair.create(json, result);
        }
        return result;
    }
}
