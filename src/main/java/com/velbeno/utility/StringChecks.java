package com.velbeno.utility;

/**
 * Text checks: present, non-empty, or with something other than blanks.
 */
public final class StringChecks {

    /**
     * True when text is neither null nor empty.
     */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /**
     * Same as isNotEmpty.
     */
    public static boolean isValid(CharSequence text) {
        return isNotEmpty(text);
    }

    /**
     * True when text has a character other than whitespace; null, empty or blank text has none.
     */
    public static boolean hasText(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
