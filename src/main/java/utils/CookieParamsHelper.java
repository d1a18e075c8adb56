package utils;

import java.util.Iterator;
import java.util.Map;

/**
 * Makes a cookie map safe to write: a null value becomes empty, and characters that end a cookie
 * (';', ',' and line breaks) are dropped from the values.
 */
public final class CookieParamsHelper {

    private CookieParamsHelper() {
    }

    public static void decorate(Map<String, String> cookies) {
        Iterator<Map.Entry<String, String>> it = cookies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String value = entry.getValue();
            entry.setValue(value == null ? "" : value.replaceAll("[;,\\r\\n]", ""));
        }
    }
}
