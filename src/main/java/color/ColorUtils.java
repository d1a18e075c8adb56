package color;

import android.graphics.Color;

/**
 * Colour helpers of the drawable builders.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour with its alpha scaled by the factor, e.g. 0xFF112233 and 0.5 give 0x80112233. */
    public static int withAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return (Math.max(0, Math.min(255, alpha)) << 24) | (color & 0x00FFFFFF);
    }

    /** The colour as "#AARRGGBB" text, as the web launch model reads colours. */
    public static String toColorString(int color) {
        return String.format("#%08X", color);
    }

    /** Whether the colour text is null or empty. */
    public static boolean isEmpty(String color) {
        return color == null || color.isEmpty();
    }
}
