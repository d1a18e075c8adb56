package androidx.recyclerview.widget;

/**
 * A string helper the shrinker moved into this package: finishes a data class's text form.
 */
public final class q_2 {

    private q_2() {
    }

    /** Appends the last value and the closing character, and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** Builds a log tag of the form "[tag-method]". */
    public static String logTag(char open, String tag, char separator, String method, char close) {
        return new StringBuilder().append(open).append(tag).append(separator).append(method).append(close).toString();
    }
}
