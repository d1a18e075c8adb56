package com.kwai.network.core;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import app.ioc.ServiceAvailability;

/**
 * The SDK's crash collector. Its init registers it as the exception gatherer; once the SDK's init
 * ends it sends the launch report and hands each uncaught throwable whose stack passes the crash
 * filter to the crash reporter, before the handler that was there already.
 */
public final class CrashSdk implements ExceptionGatherer, Thread.UncaughtExceptionHandler {
    public static volatile CrashSdk sInstance;

    public Thread.UncaughtExceptionHandler mPrevious;

    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new CrashSdk();
        }
        ServiceManager.register(ExceptionGatherer.class, sInstance);
    }

    @Override
    public synchronized void start() {
        ResourceInjectComparator reporter = ServiceManager.get(ResourceInjectComparator.class);
        if (reporter != null) {
            reporter.upload();
        }
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current == this) {
            return;
        }
        mPrevious = current;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            ResourceInjectComparator reporter = ServiceManager.get(ResourceInjectComparator.class);
            if (reporter != null && GameConfigManager.shouldFilterException(throwable)) {
                reporter.reportError(throwable);
            }
        } catch (Throwable th) {
            AdLogger.logThrowable(th);
        }
        if (mPrevious != null) {
            mPrevious.uncaughtException(thread, throwable);
        } else {
            // What the thread's group does when no handler is set.
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            throwable.printStackTrace(System.err);
        }
    }

    @Override
    public boolean isAvailable() {
        return ServiceAvailability.isAvailable(this);
    }
}
