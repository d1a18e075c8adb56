package com.velbeno.utility;

/**
 * String checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when the text has at least one character. */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
