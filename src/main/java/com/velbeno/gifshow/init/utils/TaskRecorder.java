package com.velbeno.gifshow.init.utils;

import app.support.ExecutionTiming;
import app.support.RequestExecutor;

import aegon.chrome.base.PrefsWriter;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

import lang.KotlinUnit;

import function.LazySupplier;

public final class TaskRecorder implements RequestExecutor {
    public final ConcurrentHashMap<String, ExecutionTiming> records = new ConcurrentHashMap<>();

    public TaskRecorder() {
    }

    @Override
    public ExecutionTiming execute(String str, LazySupplier<KotlinUnit> lazySupplier) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        lazySupplier.invoke();
        ExecutionTiming executionTiming = new ExecutionTiming(str, elapsedRealtime, SystemClock.elapsedRealtime());
        if (records.put(str, executionTiming) == null) {
            return executionTiming;
        }
        throw sneakyThrow(new IllegalAccessException(PrefsWriter.concat(str, " 任务已经被记录,重复任务执行")));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the checked exception escapes undeclared and unwrapped.
        throw (T) thrown;
    }
}
