/*
 * Builds a startup summary from the marker values that StartupMonitor collects, then serializes
 * it, stores it and logs it when tracking finishes. A nested activity-lifecycle listener runs from
 * application pre-create until the finish call, writing a line for each activity callback into
 * StartupLogger's buffer. The mode set by onResetTrack and the reason set by onFinishTrack are
 * kept in fields and copied into the event. For a cold start, that buffer is drained and attached
 * only for slow launches, while per-phase costs are written to StartupFiles when the foreground
 * setting is on.
 */
package com.kwai.performance.fluency.startup.monitor.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import com.facebook.appevents.n
import com.facebook.internal.f_2
import com.google.gson.Gson
import com.kwai.performance.fluency.startup.monitor.StartupEvent
import com.kwai.performance.fluency.startup.monitor.StartupMonitor
import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import core.AppContext
import core.getApplication
import monitor.ResourceLoadComparator
import monitor.SessionPageInfo
import app.startup5.StartupFiles
import app.startup5.StartupLogger
import app.startup5.StartupMonitorConfig
import no.TrackerContract

/**
 * 用于输出启动事件
 */
class LogTracker : Tracker(), TrackerContract {

    /**
     * Stays null until onFinishTrack runs, so any event built earlier carries no reason.
     */
    private var mStartupFinishReason: String? = null
    /**
     * Defaults to cold, so a cold event is built unless onResetTrack supplies another mode first;
     * values other than COLD and WARM fall into the else branches below.
     */
    private var mStartupMode = "COLD"

    /**
     * A single instance is kept so that the same object can be unregistered in onFinishTrack;
     * unregistering a different instance would leave the listener attached.
     */
    private val mActivityStackLogLifecycle = ActivityStackLogLifecycle()

    /**
     * Registration happens before the application's own onCreate work, so the listener sees the
     * first activity's creation callbacks.
     */
    override fun onApplicationPreCreate() {
        super.onApplicationPreCreate()
        getApplication().registerActivityLifecycleCallbacks(mActivityStackLogLifecycle)
    }

    /**
     * Reads each marker by key through mapToEvent, derives the wall-clock start time, optionally
     * attaches the buffered activity log, then writes files and a debug dump depending on mode and
     * configuration. Missing markers stay null on the event, and every duration computed from them
     * falls back to 0 through measureTimeMillis.
     */
    fun createStartupEvent(): StartupEvent {
        val event = StartupEvent()

        event.finishReason = mStartupFinishReason
        event.mode = mStartupMode
        event.sessionId = mapToEvent("SESSION_ID")
        event.source = mapToEvent("STARTUP_SOURCE")
        event.details = mapToEvent("STARTUP_DETAILS")

        event.premainTime = mapToEvent("PREMAIN")
        event.applicationPreAttachContextTime = mapToEvent("APPLICATION_PRE_ATTACH_CONTEXT")
        event.applicationPostAttachContextTime = mapToEvent("APPLICATION_POST_ATTACH_CONTEXT")
        event.applicationPreCreateTime = mapToEvent("APPLICATION_PRE_CREATE")
        event.applicationPostCreateTime = mapToEvent("APPLICATION_POST_CREATE")
        event.firstActivityPreCreateTime = mapToEvent("FIRST_ACTIVITY_PRE_CREATE")
        event.firstActivityPostCreateTime = mapToEvent("FIRST_ACTIVITY_POST_CREATE")
        event.firstActivityPreStartTime = mapToEvent("FIRST_ACTIVITY_PRE_START")
        event.firstActivityPostStartTime = mapToEvent("FIRST_ACTIVITY_POST_START")
        event.firstActivityPreResumeTime = mapToEvent("FIRST_ACTIVITY_PRE_RESUME")
        event.firstActivityPostResumeTime = mapToEvent("FIRST_ACTIVITY_POST_RESUME")
        event.firstActivityFullyDrawnTime = mapToEvent("FIRST_ACTIVITY_FULLY_DRAWN")

        event.cacheFeedPreRequestTime = mapToEvent("CACHE_FEED_PRE_REQUEST")
        event.cacheFeedPostRequestTime = mapToEvent("CACHE_FEED_POST_REQUEST")
        event.cacheFeedBindTime = mapToEvent("CACHE_FEED_BIND")
        event.cacheFeedCoverPreRequestTime = mapToEvent("CACHE_FEED_COVER_PRE_REQUEST")
        event.cacheFeedCoverPostRequestTime = mapToEvent("CACHE_FEED_COVER_POST_REQUEST")

        event.networkFeedPreRequestTime = mapToEvent("NETWORK_FEED_PRE_REQUEST")
        event.networkFeedPostRequestTime = mapToEvent("NETWORK_FEED_POST_REQUEST")
        event.networkFeedBindTime = mapToEvent("NETWORK_FEED_BIND")
        event.networkFeedCoverPreRequestTime = mapToEvent("NETWORK_FEED_COVER_PRE_REQUEST")
        event.networkFeedCoverPostRequestTime = mapToEvent("NETWORK_FEED_COVER_POST_REQUEST")

        event.crashTime = mapToEvent("CRASH")
        // When no throwable is stored, Log.getStackTraceString receives null and returns an empty
        // string, so the crash message is never null.
        event.crashMessage = Log.getStackTraceString(mapToEvent("THROWABLE"))
        event.enterForegroundTime = mapToEvent("ENTER_FOREGROUND")
        event.enterBackgroundTime = mapToEvent("ENTER_BACKGROUND")

        // The stored markers are treated as readings of the elapsedRealtime clock, and each one is
        // shifted onto the wall clock. For example, if currentTimeMillis is 1,000,000,
        // elapsedRealtime is 50,000 and the pre-attach marker is 48,000, the result is 1,000,000 −
        // 2,000 = 998,000. A missing marker makes the inner difference zero, so the timestamp
        // becomes the current time.
        event.startupTimestamp = when (event.mode) {
            "COLD" -> System.currentTimeMillis() - (SystemClock.elapsedRealtime() - (event.applicationPreAttachContextTime ?: SystemClock.elapsedRealtime()))
            "WARM" -> System.currentTimeMillis() - (SystemClock.elapsedRealtime() - (event.firstActivityPreCreateTime ?: SystemClock.elapsedRealtime()))
            else -> System.currentTimeMillis() - (SystemClock.elapsedRealtime() - (event.enterForegroundTime ?: SystemClock.elapsedRealtime()))
        }

        event.activityLifecycleMonitorType = mapToEvent("ACTIVITY_LIFECYCLE_MONITOR_TYPE")

        // Business markers are copied into the event's own map, so entries added to StartupMonitor
        // later do not appear in this event.
        event.business.putAll(StartupMonitor.getEvents(BusinessTracker::class.java))

        // Only a cold start turns StartupLogger off and takes its buffer. It copies the buffer
        // before clearing it, so the event keeps the entries even though the shared list is
        // emptied; in other modes the buffer is left untouched.
        if (event.mode == "COLD") {
            StartupLogger.enabled = false

            val logs = StartupLogger.logs.toList()
            StartupLogger.logs.clear()

            // 如果 单页耗时 > 5s 或者 冷启动总和耗时 > 40s 才上报冷启动日志
            val pageCost = measureTimeMillis(event.applicationPostCreateTime, event.firstActivityPreCreateTime)
            // Both costs are 0 when either endpoint is missing, so incomplete cold starts never
            // pass the thresholds. For example, a post-create marker at 1,200 and a first-activity
            // pre-create marker at 7,000 give 5,800, which is above 5,000 and attaches the logs.
            val startupCost = measureTimeMillis(event.applicationPreAttachContextTime, event.firstActivityFullyDrawnTime)
            if (pageCost > 5 * 1000 || startupCost > 40 * 1000) {
                event.logs = logs
            }
        }

        // The configuration cast throws if monitorConfig is not a StartupMonitorConfig. The event
        // JSON and the cost map are written as whole-file replacements, so each cold start
        // overwrites the previous contents. totalCost ends at the network cover marker and uses
        // the cache cover marker only when the network one is null.
        if (event.mode == "COLD" && (monitorConfig as StartupMonitorConfig).foregroundEnabled) {

            // 将启动事件信息保存到 StartupFiles
            StartupFiles.startupEventFile.value.writeText(Gson().toJson(event))

            // 记录冷启动各阶段耗时
            val timeCostMap = mapOf(
                    "premainCost" to measureTimeMillis(event.premainTime, event.applicationPreAttachContextTime),
                    "applicationAttachCost" to measureTimeMillis(event.applicationPreAttachContextTime, event.applicationPostAttachContextTime),
                    "applicationAttachToCreateCost" to measureTimeMillis(event.applicationPostAttachContextTime, event.applicationPreCreateTime),
                    "applicationCreateCost" to measureTimeMillis(event.applicationPreCreateTime, event.applicationPostCreateTime),
                    "applicationCreateToActivityCreateCost" to measureTimeMillis(event.applicationPostCreateTime, event.firstActivityPreCreateTime),
                    "activityCreateCost" to measureTimeMillis(event.firstActivityPreCreateTime, event.firstActivityPostCreateTime),
                    "activityStartCost" to measureTimeMillis(event.firstActivityPreStartTime, event.firstActivityPostStartTime),
                    "activityResumeCost" to measureTimeMillis(event.firstActivityPreResumeTime, event.firstActivityPostResumeTime),
                    "activityResumeToFullyDrawnCost" to measureTimeMillis(event.firstActivityPostResumeTime, event.firstActivityFullyDrawnTime),
                    "cacheFeedRequestCost" to measureTimeMillis(event.cacheFeedPreRequestTime, event.cacheFeedPostRequestTime),
                    "cacheFeedRequestToFeedShowCost" to measureTimeMillis(event.cacheFeedPostRequestTime, event.cacheFeedBindTime),
                    "cacheFeedCoverRequestCost" to measureTimeMillis(event.cacheFeedCoverPreRequestTime, event.cacheFeedCoverPostRequestTime),
                    "networkFeedRequestCost" to measureTimeMillis(event.networkFeedPreRequestTime, event.networkFeedPostRequestTime),
                    "networkFeedRequestToFeedShowCost" to measureTimeMillis(event.networkFeedPostRequestTime, event.networkFeedBindTime),
                    "networkFeedCoverRequestCost" to measureTimeMillis(event.networkFeedCoverPreRequestTime, event.networkFeedCoverPostRequestTime),
                    "fullyDrawnCost" to measureTimeMillis(event.premainTime, event.firstActivityFullyDrawnTime),
                    "totalCost" to measureTimeMillis(event.premainTime, event.networkFeedCoverPostRequestTime
                            ?: event.cacheFeedCoverPostRequestTime)
            )
            StartupFiles.timeCostFile.value.writeText(Gson().toJson(timeCostMap))
        }

        // The debug dump is built only when SessionPageInfo allows it; the event returned below is
        // the same whether or not this block runs.
        if (SessionPageInfo.isDebugLogEnabled()) {
            // 日志记录启动各阶段耗时
            val logString = StringBuilder().apply {
                append("Application: ").append(commonConfig.context.packageName).append("\n")
                append("StartupMode: ").append(event.mode).append("\n")
                // A missing timestamp formats as the epoch because 0L is used; the pattern uses
                // Locale.US so the digits and separators do not depend on the device locale.
                append("StartupTime: ").append(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(event.startupTimestamp ?: 0L))).append("\n")
                append("StartupSource: ").append(event.source).append("\n")
                append("StartupDetails: ").append(event.details).append("\n")
                append("FinishReason: ").append(event.finishReason).append("\n")
                // Cold starts measure from premain, and warm starts measure from first-activity
                // pre-create, matching the anchor used for startupTimestamp above.
                if (event.mode == "COLD") {
                    append("ApplicationAttachContextTime: ").append(measureTimeMillis(event.applicationPreAttachContextTime, event.applicationPostAttachContextTime)).append("ms\n")
                    append("ApplicationCreateTime: ").append(measureTimeMillis(event.applicationPreCreateTime, event.applicationPostCreateTime)).append("ms\n")
                    append("ActivityCreateTime: ").append(measureTimeMillis(event.firstActivityPreCreateTime, event.firstActivityPostCreateTime)).append("ms\n")
                    append("ActivityStartTime: ").append(measureTimeMillis(event.firstActivityPreStartTime, event.firstActivityPostStartTime)).append("ms\n")
                    append("ActivityResumeTime: ").append(measureTimeMillis(event.firstActivityPreResumeTime, event.firstActivityPostResumeTime)).append("ms\n")
                    append("CacheFeedRequestTime: ").append(measureTimeMillis(event.cacheFeedPreRequestTime, event.cacheFeedPostRequestTime)).append("ms\n")
                    append("CacheFeedRequestCoverTime: ").append(measureTimeMillis(event.cacheFeedCoverPreRequestTime, event.cacheFeedCoverPostRequestTime)).append("ms\n")
                    append("NetworkFeedRequestTime: ").append(measureTimeMillis(event.networkFeedPreRequestTime, event.networkFeedPostRequestTime)).append("ms\n")
                    append("NetworkFeedRequestCoverTime: ").append(measureTimeMillis(event.networkFeedCoverPreRequestTime, event.networkFeedCoverPostRequestTime)).append("ms\n")
                    append("<Premain, FullyDrawn>Time: ").append(measureTimeMillis(event.premainTime, event.firstActivityFullyDrawnTime)).append("ms\n")
                    append("<Premain, CacheFeedCover>Time: ").append(measureTimeMillis(event.premainTime, event.cacheFeedCoverPostRequestTime)).append("ms\n")
                    append("<Premain, NetworkFeedCover>Time: ").append(measureTimeMillis(event.premainTime, event.networkFeedCoverPostRequestTime)).append("ms\n")
                } else if (event.mode == "WARM") {
                    append("ActivityCreateTime: ").append(measureTimeMillis(event.firstActivityPreCreateTime, event.firstActivityPostCreateTime)).append("ms\n")
                    append("ActivityStartTime: ").append(measureTimeMillis(event.firstActivityPreStartTime, event.firstActivityPostStartTime)).append("ms\n")
                    append("ActivityResumeTime: ").append(measureTimeMillis(event.firstActivityPreResumeTime, event.firstActivityPostResumeTime)).append("ms\n")
                    append("CacheFeedRequestTime: ").append(measureTimeMillis(event.cacheFeedPreRequestTime, event.cacheFeedPostRequestTime)).append("ms\n")
                    append("CacheFeedRequestCoverTime: ").append(measureTimeMillis(event.cacheFeedCoverPreRequestTime, event.cacheFeedCoverPostRequestTime)).append("ms\n")
                    append("NetworkFeedRequestTime: ").append(measureTimeMillis(event.networkFeedPreRequestTime, event.networkFeedPostRequestTime)).append("ms\n")
                    append("NetworkFeedRequestCoverTime: ").append(measureTimeMillis(event.networkFeedCoverPreRequestTime, event.networkFeedCoverPostRequestTime)).append("ms\n")
                    append("<ActivityPreCreate, FullyDrawn>Time: ").append(measureTimeMillis(event.firstActivityPreCreateTime, event.firstActivityFullyDrawnTime)).append("ms\n")
                    append("<ActivityPreCreate, CacheFeedCover>Time: ").append(measureTimeMillis(event.firstActivityPreCreateTime, event.cacheFeedCoverPostRequestTime)).append("ms\n")
                    append("<ActivityPreCreate, NetworkFeedCover>Time: ").append(measureTimeMillis(event.firstActivityPreCreateTime, event.networkFeedCoverPostRequestTime)).append("ms\n")
                } else {
                    // Any mode other than COLD or WARM reports a fixed zero total instead of
                    // computing durations.
                    append("TotalTime: ").append("0ms").append("\n")
                }
            }.toString()

            Log.d("LogTracker", logString)
        }

        return event
    }

    /**
     * The cast is unchecked because of type erasure. A stored value of a different type is not
     * caught here; it surfaces as a ClassCastException where the result is assigned to a typed
     * event property.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> mapToEvent(key: String): T? {
        return StartupMonitor.getEvent(key) as T?
    }

    /**
     * Only replaces the mode. The finish reason and the registered listener are left as they were.
     */
    override fun onResetTrack(mode: String) {
        mStartupMode = mode
    }

    /**
     * Must run after the marker events are recorded, since the event is built from whatever
     * StartupMonitor holds at that point. The listener is removed first, so activity callbacks
     * after finishing add no lines to the buffer.
     */
    override fun onFinishTrack(reason: String) {
        mStartupFinishReason = reason
        getApplication().unregisterActivityLifecycleCallbacks(mActivityStackLogLifecycle)
        // The build, serialization and storage run inside the block handed to
        // ResourceLoadComparator.postDelayed with a zero delay. runCatching captures any exception
        // from those steps in its Result instead of letting it propagate.
        ResourceLoadComparator.postDelayed(0L) {
            runCatching {
                val jsonString = Gson().toJson(createStartupEvent())
                // The JSON is stored only when AppContext reports ready; otherwise it is only
                // written to logcat.
                if (AppContext.isReady()) {
                    AppContext.holder.get().store.putString("startupEvent", jsonString, true)
                }
                Log.d("LogTracker", jsonString)
                jsonString
            }
        }
    }

    /**
     * Returns end minus start, or 0 when either value is null. A start of 100 and an end of 350
     * give 250. An end earlier than its start yields a negative number rather than being clamped.
     */
    private fun measureTimeMillis(start: Long?, end: Long?): Long {
        return if (start == null || end == null) 0 else end - start
    }

    /**
     * Each callback writes the name from f_2.nameOf, the callback name and the current
     * elapsedRealtime to StartupLogger under the LogTracker tag. These are the lines a slow cold
     * start attaches to the event.
     */
    class ActivityStackLogLifecycle : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            StartupLogger.logWithTag("LogTracker", "${f_2.nameOf(activity)}#onActivityStarted -> ${SystemClock.elapsedRealtime()}")
        }

        override fun onActivityStopped(activity: Activity) {
            StartupLogger.logWithTag("LogTracker", "${f_2.nameOf(activity)}#onActivityStopped -> ${SystemClock.elapsedRealtime()}")
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            StartupLogger.logWithTag("LogTracker", "${f_2.nameOf(activity)}#onActivityCreated -> ${SystemClock.elapsedRealtime()}")
        }

        override fun onActivityPostCreated(activity: Activity, bundle: Bundle?) {
            StartupLogger.logWithTag("LogTracker", "${f_2.nameOf(activity)}#onActivityPostCreated -> ${SystemClock.elapsedRealtime()}")
        }

        override fun onActivityPreCreated(activity: Activity, bundle: Bundle?) {
            StartupLogger.logWithTag("LogTracker", "${f_2.nameOf(activity)}#onActivityPreCreated -> ${SystemClock.elapsedRealtime()}")
        }

        override fun onActivityDestroyed(activity: Activity) {
            StartupLogger.logWithTag("LogTracker", "${f_2.nameOf(activity)}#onActivityDestroyed -> ${SystemClock.elapsedRealtime()}")
        }

        override fun onActivityPaused(activity: Activity) {
            StartupLogger.logWithTag("LogTracker", "${f_2.nameOf(activity)}#onActivityPaused -> ${SystemClock.elapsedRealtime()}")
        }

        override fun onActivityResumed(activity: Activity) {
            StartupLogger.logWithTag("LogTracker", "${f_2.nameOf(activity)}#onActivityResumed -> ${SystemClock.elapsedRealtime()}")
        }

        /**
         * Saving instance state is the one callback that writes nothing to the buffer.
         */
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }

    companion object
}
