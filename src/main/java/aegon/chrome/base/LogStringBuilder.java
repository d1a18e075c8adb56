package aegon.chrome.base;

/**
 * Starts the StringBuilder of a log or error text with its first parts; callers append the rest.
 */
public final class LogStringBuilder {

    private LogStringBuilder() {
    }

    public static StringBuilder create(String first) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder;
    }

    /**
     * Appends the parts in order; a null part is appended as "null".
     */
    public static StringBuilder create(String first, String... rest) {
        StringBuilder builder = create(first);
        for (String part : rest) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder newBuilder(String first) {
        return create(first);
    }

    public static StringBuilder of(String first) {
        return create(first);
    }

    public static StringBuilder builderOf(String first) {
        return create(first);
    }

    public static StringBuilder start(String first, long value, String second) {
        StringBuilder builder = create(first);
        builder.append(value);
        builder.append(second);
        return builder;
    }

    /**
     * Appends the value and the closing character, and returns the finished text.
     */
    public static String appendWithSuffix(StringBuilder builder, String value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
