package util;

/**
 * String building as the Kotlin templates compile it.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** Appends both parts to the builder and returns its text. */
    public static String appendToString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
