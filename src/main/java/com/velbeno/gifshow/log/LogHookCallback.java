package com.velbeno.gifshow.log;

import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.lib.ksnsc.NSCFacade;

import app.runtime.IpcLogSink;

/**
 * The native log hook's callback: its result is kept under the "QNH" config key, and a result from
 * 1000 up is reported as a caught exception. MODE is the hook's mode, 0 until a hook is installed.
 */
public final class LogHookCallback implements NSCFacade.NSCallback {
    public static int MODE;

    @Override
    public void onResult(int code, String message) {
        IpcLogSink.putConfig("QNH", "hwk-mark-" + code);
        if (code >= 1000) {
            CrashReporter.logException(message);
        }
    }
}
