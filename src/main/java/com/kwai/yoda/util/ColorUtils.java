package com.kwai.yoda.util;

import android.graphics.Color;

/**
 * Colour checks of the web pages' style requests.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** Whether the text is a colour that Color.parseColor reads ("#rrggbb", "#aarrggbb" or a name). */
    public static boolean isColor(String color) {
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException | NullPointerException e) {
            return false;
        }
    }
}
