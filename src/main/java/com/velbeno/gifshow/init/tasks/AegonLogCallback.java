/*
 * Routes log lines from the Aegon networking library into AegonLogger, picking the logger method
 * from the numeric level.
 */
package com.velbeno.gifshow.init.tasks;

import com.kuaishou.aegon.LogCallback;

import app.logging2.AegonLogger;

public final class AegonLogCallback implements LogCallback {
    public static final AegonLogCallback INSTANCE = new AegonLogCallback();

    @Override
    public final void log(int level, String tag, String message) {
        // Levels below 1 are dropped. Level 2 goes to warn and level 3 to error. Every other level
        // from 1 up, such as 1 or 4, goes to info.
        if (level < 1) {
            return;
        }
        if (level != 2) {
            if (level != 3) {
                AegonLogger aegonLogger = AegonLogger.INSTANCE;
                aegonLogger.info(tag, message);
                return;
            }
            AegonLogger aegonLogger2 = AegonLogger.INSTANCE;
            aegonLogger2.error(tag, message);
            return;
        }
        AegonLogger aegonLogger3 = AegonLogger.INSTANCE;
        aegonLogger3.warn(tag, message);
    }
}
