/*
 * Reads per-user hot-start strings and writes the feed downgrade config in the
 * HotStartConfigPreferenceHelper file. getBucket and getCurrentCountry log a name in keys, then
 * read a key built from i_2.keyPrefix("user") followed by that name. While enabled is true, they
 * memoize the result in cache under that same built key. setFeedDowngradeConfig serializes its
 * value, puts the string and keeps string and object in feedDowngradeCache.
 */
package abtest;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Pair;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;
import feed.FeedDowngradeConfig;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class HotStartConfigHelper {
    // When set, values read from the preferences are memoized in cache.
    public static volatile boolean enabled;
    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("HotStartConfigPreferenceHelper");
    public static final Set<String> keys = o_2.newConcurrentSet();
    /**
     * Keyed by the full prefixed key, so a value memoized under one prefix is not returned once
     * keyPrefix yields a different one.
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static volatile Pair<String, FeedDowngradeConfig> feedDowngradeCache;

    public static String getBucket() {
        keys.add("bucket");
        String result;
        if (enabled) {
            // The prefix is computed separately for the lookup, the read and the put, so all three
            // must give the same text for a miss to be cached under the key it was read from.
            Object cached = cache.get(i_2.keyPrefix("user") + "bucket");
            if (cached != null) {
                return (String) cached;
            }
            // An absent key comes back as empty text. Because that is non-null, it is cached and
            // later returned from the map while enabled.
            result = preferences.getString(i_2.keyPrefix("user") + "bucket", "");
            cache.put(i_2.keyPrefix("user") + "bucket", result);
        } else {
            result = preferences.getString(i_2.keyPrefix("user") + "bucket", "");
        }
        return result;
    }

    public static String getCurrentCountry() {
        keys.add("currentCountry");
        String result;
        if (enabled) {
            Object cached = cache.get(i_2.keyPrefix("user") + "currentCountry");
            if (cached != null) {
                return (String) cached;
            }
            result = preferences.getString(i_2.keyPrefix("user") + "currentCountry", "");
            cache.put(i_2.keyPrefix("user") + "currentCountry", result);
        } else {
            // With caching off, each call reads the file again under the current prefix.
            result = preferences.getString(i_2.keyPrefix("user") + "currentCountry", "");
        }
        return result;
    }

    public static void setFeedDowngradeConfig(FeedDowngradeConfig value) {
        Editor editor = preferences.edit();
        String json = i_2.toJson(value);
        editor.putString("feed_downgrade_config", json);
        if (value != null && !TextUtils.isEmpty(json)) {
            // Cleared to null when value is null or its JSON is empty, so no earlier config stays
            // memoized after such a write.
            feedDowngradeCache = Pair.create(json, value);
        } else {
            feedDowngradeCache = null;
        }
        // apply runs after the cache is updated, so an in-process reader sees the new pair before
        // the file write completes.
        editor.apply();
    }

}
