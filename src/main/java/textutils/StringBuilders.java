package textutils;

/**
 * Finishes texts begun in a StringBuilder.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /**
     * Appends value and the closing text, and returns the whole text.
     */
    public static String appendAndBuild(StringBuilder builder, String value, String close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
