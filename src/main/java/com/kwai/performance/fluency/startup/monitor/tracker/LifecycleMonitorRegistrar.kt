/*
 * When invoked, passes the tracker and callbacks to MonitorHelper.hookInstrumentation and records
 * the outcome under one event key: whether the callbacks then flag the instrumentation as invalid,
 * or that hooking threw.
 */
package com.kwai.performance.fluency.startup.monitor.tracker

import monitor.MonitorHelper

class LifecycleMonitorRegistrar(
    val tracker: FrameworkTracker,
    val activityLifecycleCallbacks: ActivityLifecycleHook
) : () -> Unit {

    companion object {
        const val EVENT_ACTIVITY_LIFECYCLE_MONITOR_TYPE = "ACTIVITY_LIFECYCLE_MONITOR_TYPE"
    }

    override fun invoke() {
        // Any Throwable from the hook call or the flag read is caught and recorded rather than
        // escaping invoke; force = true bypasses trackEvent's existing-key check.
        kotlin.runCatching {
            MonitorHelper.hookInstrumentation(tracker, activityLifecycleCallbacks)
            if (activityLifecycleCallbacks.invalidInstrumentation) {
                tracker.trackEvent(EVENT_ACTIVITY_LIFECYCLE_MONITOR_TYPE, "InvalidInstrumentation", force = true)
            } else {
                tracker.trackEvent(EVENT_ACTIVITY_LIFECYCLE_MONITOR_TYPE, "AsyncInstrumentation", force = true)
            }
        }.onFailure {
            tracker.trackEvent(EVENT_ACTIVITY_LIFECYCLE_MONITOR_TYPE, "AsyncFallbackCallbacks", force = true)
        }
    }
}
