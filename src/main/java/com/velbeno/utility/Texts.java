package com.velbeno.utility;

/**
 * Text checks that read positively.
 */
public final class Texts {

    private Texts() {
    }

    /** True for text with at least one character; false for null or empty text. */
    public static boolean hasText(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
