/*
 * Routes Yoda log messages through one shared Debugger created when the class loads, using the
 * fixed tag YodaLog unless a caller passes its own tag. flushIfDebug flushes the debugger only
 * when AppEnvInfo.isDebug is set.
 */
package app.yoda.log;

import debug.Debugger;
import debugtools.DebugFlusher;
import env.AppEnvInfo;

public final class BridgeLogger {
    public static final BridgeLogger INSTANCE;
    public static final Debugger logger;

    static {
        BridgeLogger instance = new BridgeLogger();
        INSTANCE = instance;
        AppEnvInfo env = AppEnvInfo.INSTANCE;
        // The static block runs once per class load, so INSTANCE and logger exist before any
        // method runs and every caller shares the same Debugger.
        Debugger created = AppEnvInfo.debuggerFactory.create("Yoda", 7);
        logger = created;
    }

    public final void logDebug(String str) {
        logger.log("YodaLog", str, null);
    }

    public final void logInfo(String str) {
        logger.info("YodaLog", str);
    }

    public final void logInfoWithTag(String tag, String message) {
        logger.info(tag, message);
    }

    public final void logThrowable(Throwable th) {
        logger.log("YodaLog", "", th);
    }

    public final void flushIfDebug(String str, String str2) {
        Debugger debugger = logger;
        AppEnvInfo env = AppEnvInfo.INSTANCE;
        if (AppEnvInfo.isDebug) {
            DebugFlusher.flush(debugger);
        }
    }
}
