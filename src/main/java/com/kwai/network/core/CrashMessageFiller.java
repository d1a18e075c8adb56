package com.kwai.network.core;

import android.os.Build;
import android.util.Log;

import com.kwai.network.library.crash.model.message.ExceptionMessage;

/**
 * Fills a crash message from its throwable and from the device it happened on.
 */
public final class CrashMessageFiller {
    private CrashMessageFiller() {
    }

    public static void fillExceptionInfo(Throwable th, ExceptionMessage message, String processName) {
        message.crashType = th.getClass().getName();
        message.stackTrace = Log.getStackTraceString(th);
        message.threadName = Thread.currentThread().getName();
        message.processName = processName;
    }

    /** exceptionType: 1 for a crash, 2 for a caught exception. */
    public static void fillCommonInfo(ExceptionMessage message, int exceptionType) {
        message.exceptionType = exceptionType;
        message.currentTimeStamp = System.currentTimeMillis();
        message.model = Build.MODEL;
        message.osVersion = Build.VERSION.RELEASE;
    }
}
