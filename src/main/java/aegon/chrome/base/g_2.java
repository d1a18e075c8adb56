package aegon.chrome.base;

/**
 * Shared helpers that the shrinker moved here: string building and linear interpolation.
 */
public final class g_2 {

    private g_2() {
    }

    /**
     * Interpolates from start toward end by fraction: (end - start) * fraction + base.
     */
    public static float b(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /**
     * Appends value and the closing character, and returns the whole text.
     */
    public static String d(StringBuilder builder, String value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /**
     * Starts a builder with the given text.
     */
    public static StringBuilder e(String start) {
        return new StringBuilder(start);
    }
}
