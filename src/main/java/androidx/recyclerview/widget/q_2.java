package androidx.recyclerview.widget;

/**
 * A string helper the shrinker moved into this package: finishes a data class's text form.
 */
public final class q_2 {

    private q_2() {
    }

    /** Appends the last value and the closing character, and returns the whole text. */
    public static String a(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }
}
