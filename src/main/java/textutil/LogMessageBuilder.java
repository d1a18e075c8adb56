/*
 * Returns a new StringBuilder holding three strings in order, for callers to append to and finish.
 */
package textutil;

/**
 * Starts a message builder from three parts.
 */
public final class LogMessageBuilder {

    private LogMessageBuilder() {
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        // StringBuilder appends a null part as the text "null".
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
