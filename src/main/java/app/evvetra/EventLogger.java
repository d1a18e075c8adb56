package app.evvetra;

import android.util.Log;

/**
 * Finishes a message begun by the caller and writes it to the log under the tag.
 */
public final class EventLogger {

    private EventLogger() {
    }

    public static void log(StringBuilder builder, String message, String tag) {
        builder.append(message);
        Log.e(tag, builder.toString());
    }
}
