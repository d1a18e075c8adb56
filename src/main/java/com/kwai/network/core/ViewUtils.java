package com.kwai.network.core;

import android.content.Context;
import android.graphics.Color;

/**
 * View helpers of the ad renderer.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * The colour of a "#RRGGBB" or "#AARRGGBB" string, or the fallback when it can't be parsed.
     */
    public static int parseColor(Context context, String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            AdLogger.warn("ViewUtils", "parseColor failed: " + color);
            return fallback;
        }
    }
}
