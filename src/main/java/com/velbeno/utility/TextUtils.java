package com.velbeno.utility;

/**
 * Text checks.
 */
public final class TextUtils {

    /**
     * True for null or empty text.
     */
    public static boolean h(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
