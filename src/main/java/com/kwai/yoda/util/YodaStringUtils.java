package com.kwai.yoda.util;

/**
 * String checks of the web container.
 */
public final class YodaStringUtils {
    private YodaStringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
