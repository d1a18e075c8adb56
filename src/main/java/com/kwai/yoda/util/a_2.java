package com.kwai.yoda.util;

import android.graphics.Color;

/**
 * Colour checks of the web pages' style requests, under the name the shrinker gave them.
 */
public final class a_2 {

    private a_2() {
    }

    /** Whether the text is a colour that Color.parseColor reads ("#rrggbb", "#aarrggbb" or a name). */
    public static boolean b(String color) {
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException | NullPointerException e) {
            return false;
        }
    }
}
