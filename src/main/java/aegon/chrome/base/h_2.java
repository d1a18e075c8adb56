package aegon.chrome.base;

/**
 * Shared helper that the shrinker moved here: ends a toString text with a boolean field.
 */
public final class h_2 {

    private h_2() {
    }

    /**
     * Appends value and the closing text, and returns the whole text.
     */
    public static String c(StringBuilder builder, boolean value, String close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
