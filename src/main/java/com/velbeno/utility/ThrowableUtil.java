package com.velbeno.utility;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stack traces as text, and the place where swallowed errors are reported.
 */
public final class ThrowableUtil {
    public static final String TAG = "ThrowableUtil";

    private ThrowableUtil() {
    }

    /** The full stack trace with causes, as printStackTrace writes it; "" for null. */
    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    /** "ClassName: message", with the cause's description after " caused by " when there is one. */
    public static String describe(Throwable throwable) {
        if (throwable == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(throwable.getClass().getName());
        if (throwable.getMessage() != null) {
            sb.append(": ").append(throwable.getMessage());
        }
        Throwable cause = throwable.getCause();
        if (cause != null && cause != throwable) {
            sb.append(" caused by ").append(describe(cause));
        }
        return sb.toString();
    }

    /** Reports an error that the caller recovers from. */
    public static void handle(Throwable throwable) {
        Log.w(TAG, getStackTraceString(throwable));
    }
}
