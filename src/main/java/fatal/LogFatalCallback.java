package fatal;

import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.lib.ksnsc.NSCFacade;

import app.runtime.IpcLogSink;

/**
 * The log-fatal hook's callback (Android 7.x): its result is kept under the "QNH" config key, and
 * a result from 1000 up is reported as a caught exception.
 */
public final class LogFatalCallback implements NSCFacade.NSCallback {

    @Override
    public void onResult(int code, String message) {
        IpcLogSink.putConfig("QNH", "hwk-7x-" + code);
        if (code >= 1000) {
            CrashReporter.logException(message);
        }
    }
}
