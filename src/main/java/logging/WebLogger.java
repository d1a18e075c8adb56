package logging;

import android.util.Log;

/**
 * The web layer's log: each line carries its module and the class that wrote it.
 */
public final class WebLogger {
    public static final WebLogger INSTANCE = new WebLogger();

    private WebLogger() {
    }

    public void info(String module, String tag, String message) {
        Log.i(module, tag + ": " + message);
    }
}
