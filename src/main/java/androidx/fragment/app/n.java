package androidx.fragment.app;

import java.util.HashMap;

/**
 * App helpers the shrinker placed in a library package.
 */
public final class n {

    private n() {
    }

    /**
     * Appends three parts to the builder and returns the whole text.
     */
    public static String d(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    /**
     * A new map holding one key and its value.
     */
    public static HashMap<String, String> f(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
