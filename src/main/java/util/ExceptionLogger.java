package util;

/**
 * String joining helper: appends the parts to the builder given and returns its text.
 */
public final class ExceptionLogger {

    private ExceptionLogger() {
    }

    public static String append(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
