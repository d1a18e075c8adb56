package app.util;

import java.util.HashMap;

/**
 * Builds the small string maps that requests start from.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** The map of the given key, value, key, value... pairs. */
    public static HashMap<String, String> hashMapOf(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
