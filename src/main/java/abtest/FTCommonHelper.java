/*
 * Writes the share-more click list and reads the encrypt_phone_contacts map from the
 * FTCommonPreferenceHelper file. getEncryptPhoneContacts parses the stored JSON once per distinct
 * string and keeps a ConcurrentHashMap copy in cache. Each caller gets its own HashMap copy, so
 * changing what it receives never alters the cached map.
 */
package abtest;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Pair;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FTCommonHelper {
    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("FTCommonPreferenceHelper");
    public static final Set<String> keys = o_2.newConcurrentSet();

    static {
        new ConcurrentHashMap<>();
    }

    /**
     * Last encrypt_phone_contacts string and the map parsed from it; the map is a
     * ConcurrentHashMap or null.
     */
    public static volatile Pair<String, Map<String, String>> cache;

    public static void setShareMoreClickList(List<Object> value) {
        Editor editor = preferences.edit();
        String json = i_2.toJson(value);
        editor.putString("share_more_click_list", json);
        if (!TextUtils.isEmpty(json)) {
            Pair.create(json, new CopyOnWriteArrayList(value));
        }
        editor.apply();
    }

    public static Map<String, String> getEncryptPhoneContacts(Type type) {
        keys.add("encrypt_phone_contacts");
        Map<String, String> ret;
        // The default is the text null, not empty text, so an absent key skips the early return
        // and that text goes to the parser.
        String json = preferences.getString("encrypt_phone_contacts", "null");
        if (json == null || json == "") {
            return null;
        }
        Pair<String, Map<String, String>> cache = FTCommonHelper.cache;
        if (cache != null && json.equals(cache.first)) {
            if (cache.second == null) {
                return null;
            }
            // A fresh HashMap per call keeps the cached map private to this class.
            return new HashMap<>(cache.second);
        }
        ret = (Map<String, String>) i_2.fromJson(json, type);
        if (ret != null) {
            // ConcurrentHashMap rejects null keys and values, so a parsed map holding either makes
            // this copy throw, and the cache is left unchanged.
            ret = new ConcurrentHashMap<>(ret);
        }
        // A null result is cached too, so the same string keeps returning null without being
        // parsed again.
        FTCommonHelper.cache = Pair.create(json, ret);
        if (ret == null){
            return null;
        } else {
            return new HashMap<>(ret);
        }
    }

}
