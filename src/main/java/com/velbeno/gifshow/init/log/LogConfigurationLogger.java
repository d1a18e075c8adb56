package com.velbeno.gifshow.init.log;

import java.util.Arrays;

import app.device.DeviceInfo2;
import downloadlog.DownloadLogger;
import logprinter.Logger;

/**
 * The log SDK's printer that LogConfigurationImpl hands out; prints only in debug builds.
 */
public final class LogConfigurationLogger implements Logger {
    public void error(String tag, String msg, Object... args) {
        if (DeviceInfo2.debugEnabled) {
            // Level 8 is passed through to the printer for errors; debug and info use
            // their own printer methods.
            DownloadLogger.printer.print("Logging", 8, tag, msg, Arrays.copyOf(args, args.length));
        }
    }

    public void debug(String tag, String msg, Object... args) {
        if (DeviceInfo2.debugEnabled) {
            DownloadLogger.printer.debug("Logging", tag, msg, args);
        }
    }

    public void info(String tag, String msg, Object... args) {
        if (DeviceInfo2.debugEnabled) {
            DownloadLogger.printer.info("Logging", tag, msg, args);
        }
    }
}
