/*
 * Runs named tasks synchronously and records each one's start and end times from the
 * elapsed-realtime clock in a concurrent map keyed by name. A name may be recorded only once; a
 * second run under the same name still executes the task, then throws.
 */
package com.velbeno.gifshow.init.utils;

import app.support.ExecutionTiming;
import app.support.RequestExecutor;

import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TaskRecorder implements RequestExecutor {
    public final ConcurrentHashMap<String, ExecutionTiming> records = new ConcurrentHashMap<>();

    public TaskRecorder() {
    }

    @Override
    public ExecutionTiming execute(String str, Function0<Unit> lazySupplier) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // If the task throws, nothing is recorded and the exception propagates.
        lazySupplier.invoke();
        ExecutionTiming executionTiming = new ExecutionTiming(str, elapsedRealtime, SystemClock.elapsedRealtime());
        // put replaces an existing entry before the duplicate is detected, so after the throw the
        // map holds the newer timing.
        if (records.put(str, executionTiming) == null) {
            return executionTiming;
        }
        // IllegalAccessException is checked, so sneakyThrow lets it escape undeclared; the outer
        // throw is never reached.
        throw sneakyThrow(new IllegalAccessException(Intrinsics.stringPlus(str, " 任务已经被记录,重复任务执行")));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
