package aegon.chrome.base;

/**
 * Finishes a data class's text form: appends the last value and the closing character.
 */
public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, long value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendAndBuild(StringBuilder builder, boolean value, String close) {
        return builder.append(value).append(close).toString();
    }
}
