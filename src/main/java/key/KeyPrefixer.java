package key;

/**
 * String building for toString texts.
 */
public final class KeyPrefixer {

    /**
     * Appends value and then suffix, and returns the text built so far.
     */
    public static String appendInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
