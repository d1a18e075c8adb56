package aegon.chrome.base;

import android.content.Context;

import com.velbeno.gifshow.Gsons;
import com.velbeno.utility.AppContextHolder;

import java.lang.reflect.Type;

/**
 * Shared helpers the shrinker gathered here: JSON through the app Gson, named preference files
 * and the user-scoped key prefix.
 */
public final class i_2 {

    /** Whether the oversea Aegon network config is on; set by the network pre-init from the A/B config. */
    public static volatile boolean overseaAegonConfig;

    /**
     * Parses json as the given type with the app Gson; null or empty text gives null.
     */
    public static Object fromJson(String json, Type type) {
        if (json == null || json.length() == 0) {
            return null;
        }
        return Gsons.gson.fromJson(json, type);
    }

    /**
     * The app's private preference file of this name.
     */
    public static Object preferences(String name) {
        return AppContextHolder.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The prefix that scopes a preference key: "user" stands for the current user's id, so each
     * signed-in user keeps his own values; null gives an empty prefix.
     */
    public static String keyPrefix(String scope) {
        if ("user".equals(scope)) {
            return AppContextHolder.userId;
        }
        return scope == null ? "" : scope;
    }

    /**
     * A HashMap capacity that holds expectedSize entries without a resize.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Serializes value with the app Gson.
     */
    public static String toJson(Object value) {
        return Gsons.gson.toJson(value);
    }

    /** Base64 of data with android.util.Base64's flags. */
    public static byte[] d(byte[] data, int flags) {
        return android.util.Base64.encode(data, flags);
    }

    /** The bytes of Base64 text, with android.util.Base64's flags. */
    public static byte[] a(String text, int flags) {
        return android.util.Base64.decode(text, flags);
    }
}
