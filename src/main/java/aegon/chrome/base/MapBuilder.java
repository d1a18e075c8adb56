package aegon.chrome.base;

import android.content.SharedPreferences;

/**
 * Shared helpers under their plain names: named preference files, the user-scoped key prefix,
 * map capacities and JSON text. They do what i_2 does under its short names.
 */
public final class MapBuilder {

    public static SharedPreferences getPreferences(String name) {
        return (SharedPreferences) i_2.preferences(name);
    }

    public static SharedPreferences getSharedPreferences(String name) {
        return (SharedPreferences) i_2.preferences(name);
    }

    public static String keyPrefix(String scope) {
        return i_2.keyPrefix(scope);
    }

    public static int mapCapacity(int expectedSize) {
        return i_2.mapCapacity(expectedSize);
    }

    public static String toJson(Object value) {
        return i_2.toJson(value);
    }
}
