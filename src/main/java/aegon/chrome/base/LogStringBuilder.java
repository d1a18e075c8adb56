package aegon.chrome.base;

/**
 * Starts and finishes the string builders that log messages and data-class texts are made with.
 */
public final class LogStringBuilder {

    private LogStringBuilder() {
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    /**
     * A builder holding the texts in order; a null text is appended as "null".
     */
    public static StringBuilder create(String text, String... rest) {
        StringBuilder builder = new StringBuilder(text);
        for (String part : rest) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /**
     * A builder holding prefix, value and suffix, e.g. ("max ", 3, " < min ") gives "max 3 < min ".
     */
    public static StringBuilder start(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Appends the last value and the closing character, and returns the text.
     */
    public static String appendWithSuffix(StringBuilder builder, String value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
