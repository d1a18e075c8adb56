package text;

/**
 * Finishes a data class's text form: appends the last value and the closing character.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static String appendAndClose(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** A new builder that starts with the given character. */
    public static StringBuilder startingWith(char first) {
        return new StringBuilder().append(first);
    }
}
