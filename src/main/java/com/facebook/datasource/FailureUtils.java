package com.facebook.datasource;

import com.velbeno.bugly.CrashReporter;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

/**
 * App helpers the shrinker placed in a library package: a failed result's value, a quiet close,
 * and the download engine's hook for its native faults.
 */
public final class FailureUtils {

    /** Hands a fault that the download engine reports to the crash reporter. */
    public static final Function1<Throwable, Unit> hodorCallback = new Function1<Throwable, Unit>() {
        @Override
        public Unit invoke(Throwable fault) {
            CrashReporter.throwException(fault);
            return Unit.INSTANCE;
        }
    };

    private FailureUtils() {
    }

    /** The value a failed result holds, for Result's constructor. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /**
     * Closes the resource; a close error is added to the error already being thrown (cause), or
     * thrown when there is none.
     */
    public static void closeQuietly(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
