package formatting;

/**
 * Starts a log line of the form "[tag-method][" for the caller to append its message and close.
 */
public final class LogFormatter {

    private LogFormatter() {
    }

    public static StringBuilder buildPrefix(char open, String tag, char separator, String method, String middle) {
        return new StringBuilder().append(open).append(tag).append(separator).append(method).append(middle);
    }
}
