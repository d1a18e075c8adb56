package text;

/**
 * Appends the last pieces of a text and returns the whole of it.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    /** Appends value, then suffix; a null value is appended as "null". */
    public static String appendToString(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Appends value, then the closing character, and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
