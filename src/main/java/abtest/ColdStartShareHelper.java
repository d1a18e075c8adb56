/*
 * Parses the share_config preference into a ColdStartShareConfig.ShareConfig and memoizes it with
 * the string it came from. getShareConfig records its name in keys and reads the string. It
 * returns the memoized object while that string is unchanged; otherwise it parses and stores a new
 * pair.
 */
package abtest;

import android.content.SharedPreferences;
import android.util.Pair;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;
import com.velbeno.gifshow.config.ColdStartShareConfig;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ColdStartShareHelper {
    public static volatile Pair<String, ColdStartShareConfig.ShareConfig> shareConfigCache;
    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("ColdStartSharePreferenceHelper");
    public static final Set<String> keys = o_2.newConcurrentSet();

    static {
        new ConcurrentHashMap<>();
    }

    public static ColdStartShareConfig.ShareConfig getShareConfig(Type type) {
        keys.add("share_config");
        ColdStartShareConfig.ShareConfig result;
        String json = preferences.getString("share_config", "");
        if (json == null || json == "") {
            return null;
        } else {
            Pair<String, ColdStartShareConfig.ShareConfig> cache = shareConfigCache;
            // equals compares content, so a string rewritten with identical text still hits the
            // memo.
            if (cache != null && json.equals(cache.first)) {
                return cache.second;
            }
            result = (ColdStartShareConfig.ShareConfig) i_2.fromJson(json, type);
            // The pair is stored even if parsing returns null, so that same text then keeps
            // returning null without being parsed again.
            shareConfigCache = Pair.create(json, result);
        }
        return result;
    }
}
