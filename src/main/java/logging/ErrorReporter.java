package logging;

import android.util.Log;

import com.velbeno.gifshow.log.LogManagerHolder;

/**
 * Reports a caught exception with a message and the reporting component's tag: logged, and sent
 * to the app's log manager as an error.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message, Throwable throwable, String tag) {
        Log.e(tag, message, throwable);
        LogManagerHolder.logManager.logError(tag + ": " + message, throwable);
    }
}
