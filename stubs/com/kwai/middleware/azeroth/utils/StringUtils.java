// Stand-in for the maker's middleware SDK (azeroth, not served here): its text checks.
package com.kwai.middleware.azeroth.utils;

/**
 * Text checks of the middleware SDK.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
