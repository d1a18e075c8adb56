package androidx.fragment.app;

import android.util.Log;

/**
 * App helper the shrinker placed in a library package.
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * The text built so far followed by the throwable's stack trace.
     */
    public static String appendStackTrace(Throwable throwable, StringBuilder builder) {
        return builder.append(Log.getStackTraceString(throwable)).toString();
    }

    /**
     * The text followed by the number, e.g. "stackTop_" and 3 give "stackTop_3".
     */
    public static String concat(String text, int number) {
        return text + number;
    }
}
