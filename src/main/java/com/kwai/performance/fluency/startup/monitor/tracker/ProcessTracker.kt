/*
 * Tracks when the process moves between foreground and background by observing the application
 * lifecycle, and treats a return after more than 30 seconds away as a "HOT" start.
 * onApplicationPostCreate registers the observer. ON_STOP then runs onBackground, which stamps
 * mProcessStopTime, and ON_START runs onForeground, which compares against that stamp. On a hot
 * return it records a first resumed activity and a startup source, either PUSH with details and
 * push id or RESTORE.
 */
package com.kwai.performance.fluency.startup.monitor.tracker

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.appevents.n
import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker
import core.getApplication
import core.getTopActivity
import core.registerLifecycleObserver
import no.TrackerMonitor as TrackListener
import no.TrackerDelegate as TrackListenerDelegate
import app.startup5.StartupInfo
import app.startup5.StartupMonitorConfig
import util.StartupUtils
import java.lang.ref.WeakReference

class ProcessTracker: Tracker(), TrackListener by TrackListenerDelegate(),
    LifecycleEventObserver {

    companion object {

        const val EVENT_ENTER_FOREGROUND = "ENTER_FOREGROUND"
        const val EVENT_ENTER_BACKGROUND = "ENTER_BACKGROUND"

        const val EVENT_FIRST_RESUMED_ACTIVITY = "FIRST_RESUMED_ACTIVITY"

        const val EVENT_STARTUP_SOURCE = "STARTUP_SOURCE"
        const val EVENT_STARTUP_DETAILS = "STARTUP_DETAILS"
        const val EVENT_STARTUP_PUSH_ID = "STARTUP_PUSH_ID"
    }

    /**
     * Elapsed-realtime stamp of the most recent ON_STOP. It stays 0 until the first stop, so an
     * ON_START before any stop never counts as a return from background.
     */
    private var mProcessStopTime: Long = 0

    override fun onApplicationPostCreate() {
        super.onApplicationPostCreate()
        // No start or stop events are observed before this registration.
        getApplication().registerLifecycleObserver(this)
    }

    private fun onBackground() {
        n.setInBackground(true)
        mProcessStopTime = SystemClock.elapsedRealtime()
        // force = true lets each background entry overwrite the earlier timestamp, because
        // trackEvent refuses keys that are already stored unless forced.
        if (trackTime(EVENT_ENTER_BACKGROUND, force = true)) {
            finishTrack(EVENT_ENTER_BACKGROUND)
        }
    }

    private fun onForeground() {
        n.inBackground = false
        trackTime(EVENT_ENTER_FOREGROUND, force = true)
        // Worked example: a stop at 100000 ms and a start at 131000 ms gives 31000 > 30000, so the
        // hot path runs. A gap of exactly 30000 ms does not.
        if (mProcessStopTime != 0L && SystemClock.elapsedRealtime() - mProcessStopTime > 30 * 1000) {
            if (resetTrack("HOT")) {
                val topActivity = getApplication().getTopActivity()
                if (topActivity != null) {
                    // Wrapping the activity in a WeakReference keeps the stored event from holding
                    // the activity alive.
                    trackEvent(EVENT_FIRST_RESUMED_ACTIVITY, WeakReference(topActivity), force = true)
                    var startupInfo: StartupInfo? = StartupUtils.getStartupInfo(
                        topActivity,
                        (monitorConfig as StartupMonitorConfig).pushDetailProvider,
                        (monitorConfig as StartupMonitorConfig).pushIdProvider
                    )
                    // Any source other than PUSH, or a null info, is collapsed to null so it takes
                    // the RESTORE branch.
                    if (startupInfo?.startupSource != "PUSH") {
                        startupInfo = null
                    }
                    // A push whose details equal the stored EVENT_STARTUP_DETAILS is treated as
                    // already seen and is recorded as RESTORE instead.
                    if (startupInfo != null && startupInfo.startupDetails != getEvent<String>(EVENT_STARTUP_DETAILS)
                    ) {
                        trackEvent(EVENT_STARTUP_SOURCE, "PUSH", force = true)
                        trackEvent(EVENT_STARTUP_DETAILS, startupInfo.startupDetails, force = true)
                        trackEvent(EVENT_STARTUP_PUSH_ID, startupInfo.startupPushId, force = true)
                    } else {
                        trackEvent(EVENT_STARTUP_SOURCE, "RESTORE", force = true)
                        trackEvent(
                            EVENT_STARTUP_DETAILS,
                            "Activity resume. (Stays in background more than 30 seconds).",
                            force = true
                        )
                    }
                } else {
                    // With no top activity there is nothing to inspect for push data, so this
                    // return is always recorded as RESTORE.
                    trackEvent(EVENT_STARTUP_SOURCE, "RESTORE", force = true)
                    trackEvent(
                        EVENT_STARTUP_DETAILS,
                        "Activity resume. (Stays in background more than 30 seconds).",
                        force = true
                    )
                }
                notifyTrack(1).also {
                    finishTrack(EVENT_ENTER_FOREGROUND)
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_START and ON_STOP drive tracking; every other lifecycle event falls through
            // to the empty branch.
            Lifecycle.Event.ON_START -> onForeground()
            Lifecycle.Event.ON_STOP -> onBackground()
            else -> {}
        }
    }
}
