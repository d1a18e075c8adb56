/*
 * Records PREMAIN, the process start time, before the application attaches its context: a
 * configured startTimeProvider if set, else the start field of /proc/<pid>/stat converted to ms
 * and checked on API 24+ against Process.getStartElapsedRealtime(); any exception yields 0.
 */
package com.kwai.performance.fluency.startup.monitor.tracker

import android.os.Build
import android.os.Process
import android.system.Os
import android.system.OsConstants
import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker
import java.io.File

class PremainTracker: Tracker() {

    override fun onApplicationPreAttachContext() {

        super.onApplicationPreAttachContext()

        // t = null stores only the supplier, so this computation runs on each read through
        // getEvent or getAll.
        trackTime("PREMAIN", t = null, supplier = {
            monitorConfig.startTimeProvider?.invoke()
                ?: try {
                    val sdkInt = Build.VERSION.SDK_INT
                    val clockTickMillis = 1000L / Os.sysconf(OsConstants._SC_CLK_TCK)
                    val stat = File("/proc/" + Process.myPid() + "/stat").readText().split(" ")
                    // Field 21 of /proc/<pid>/stat is the process start time in clock ticks
                    var startTime = (if (21 <= stat.lastIndex) stat[21] else "0").toLong() * clockTickMillis
                    if (sdkInt >= 24) {
                        val startElapsedRealtime = Process.getStartElapsedRealtime()
                        // The stat value is replaced if it is later than the framework value or
                        // more than 3000 ms earlier, e.g. stat 10000 ms and framework 14000 ms
                        // gives 13850.
                        if (startElapsedRealtime < startTime || startElapsedRealtime - startTime > 3000) {
                            startTime = startElapsedRealtime - 150
                        }
                    }
                    startTime
                } catch (e: Throwable) {
                    0L
                }
        })
    }
}
