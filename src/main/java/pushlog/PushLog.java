package pushlog;

import android.util.Log;

/**
 * The push module's log lines, as "[KwaiFirebaseMessagingService-processPushMsg] pushMsg=...".
 */
public final class PushLog {

    private PushLog() {
    }

    public static void log(String tag, String method, String message) {
        Log.i(tag, "[" + tag + "-" + method + "] " + message);
    }
}
