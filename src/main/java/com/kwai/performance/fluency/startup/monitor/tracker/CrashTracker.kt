/*
 * Installs, just before the application is created, a process-wide uncaught-exception handler that
 * records a crash and then passes every exception on to the handler that was installed before it.
 * The handler skips throwables that the config's predicate ignores. Its callback runs only while
 * the handled flag is unset, and finishes tracking only if trackTime returns true.
 */
package com.kwai.performance.fluency.startup.monitor.tracker

import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker
import app.startup5.StartupMonitorConfig
import no.TrackerDelegate
import no.TrackerMonitor

/**
 * Crash 监听器
 *
 */
class CrashTracker : Tracker(), TrackerMonitor by TrackerDelegate() {

    override fun onApplicationPreCreate() {
        super.onApplicationPreCreate()

        Thread.setDefaultUncaughtExceptionHandler(
                UncaughtHandler(
                        (monitorConfig as StartupMonitorConfig).isIgnoredThrowable
                ) { _, throwable ->
                    if (trackTime("CRASH")) {
                        trackEvent("THROWABLE", throwable)
                        finishTrack("CRASH")
                    }
                }
        )
    }

    class UncaughtHandler(
            private val mIgnoredThrowableInvoker: (t: Thread, e: Throwable) -> Boolean,
            private val crashCallback: (t: Thread, e: Throwable) -> Unit
    ) : Thread.UncaughtExceptionHandler {
        /**
         * This is read at construction, while the setter's argument is still being evaluated, so
         * it holds the previous handler and not this one.
         */
        private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

        @Volatile
        private var handled: Boolean = false

        override fun uncaughtException(t: Thread, e: Throwable) {
            try {
                if (mIgnoredThrowableInvoker(t, e)) {
                    return
                }

                if (handled) {
                    return
                }

                handled = true
                crashCallback(t, e)
            } finally {
                // This runs even for ignored or repeated exceptions, or when the callback throws,
                // so the earlier handler still sees every crash.
                defaultHandler?.uncaughtException(t, e)
            }
        }
    }
}
