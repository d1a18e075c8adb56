package logging;

/**
 * Starts a log line of the form "[tag-method][": the caller appends its message and the closing
 * bracket.
 */
public final class LogBuilder {

    private LogBuilder() {
    }

    public static StringBuilder start(char open, String tag, char separator, String method, String close) {
        return new StringBuilder().append(open).append(tag).append(separator).append(method).append(close);
    }
}
