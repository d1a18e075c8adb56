/*
 * Collects small static helpers and one catch-all callback object used by app monitoring code. The
 * companion formats task records, maps video source type codes to numbers and labels, builds US
 * date formats, closes streams quietly, and swaps the platform Instrumentation for a monitored
 * wrapper through reflection. Instances implement many unrelated listener interfaces, mostly as
 * no-ops. The instances that do react forward to the Firebase component container, Facebook ANR
 * reporting and detection, and the crash reporter. Companion fields are mutable globals shared by
 * every caller, with no synchronization.
 */
package monitor

import android.app.Activity
import android.app.Instrumentation

import com.facebook.FacebookSdk
import com.facebook.imagepipeline.memory.BasePool
import com.facebook.imagepipeline.memory.PoolStatsTracker
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.iid.FirebaseInstanceId
import com.kwai.performance.fluency.page.monitor.view.TimestampView
import com.kwai.performance.fluency.startup.monitor.tracker.FrameworkTracker
import com.velbeno.bugly.CrashReporter
import com.velbeno.gifshow.lib.ksnsc.NSCFacade

import java.io.Closeable
import java.io.Flushable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import ta.ka_2

import logging2.ErrorLogger

import xa.s1_2
import xa.u1_2

/**
 * One object satisfies every interface listed here, so a single instance can be registered
 * wherever any of these callbacks is expected; most overrides below do nothing.
 */
open class MonitorHelper() : ResourceLoadInfo, com.facebook.internal.FeatureManager.Callback, ErrorLogger,
    yh.ActivityHookListener, ComponentFactory<Any?>, vp.Logger.Sink, s1_2<Any?>, PoolStatsTracker,
    NSCFacade.NSCallback {

    /**
     * The argument is discarded, so this behaves exactly like the no-argument constructor.
     */
    constructor(ignored: yz.CrashTrackerOwner?) : this()

    companion object {

        @JvmField
        var currentHelper: MonitorHelper? = null

        @JvmField
        var timestampView: TimestampView? = null

        @JvmField
        var flag: Boolean = false

        @JvmField
        var handler: pu.MessageHandler? = null

        @JvmField
        var name: String? = null

        @JvmField
        var tag: String? = null

        // helper, factory and defaultHelper are three distinct instances built when the companion
        // is initialised, not one shared object.
        @JvmField
        val helper = MonitorHelper()

        @JvmField
        val factory: ComponentFactory<Any?> = MonitorHelper()

        @JvmField
        val defaultHelper = MonitorHelper()

        @JvmStatic
        fun isTrue(value: Boolean?): Boolean {
            return value ?: false
        }

        @JvmStatic
        fun <T> arrayIterator(array: Array<T>): Iterator<T> {
            return kotlin.jvm.internal.iterator(array)
        }

        @JvmStatic
        fun convertSourceType(type: Int): Int {
            // Known codes map to fixed values and anything else maps to 8; for example 1 and 11
            // both give 4, and 10 gives 7.
            val result = when (type) {
                1 -> 4
                2 -> 5
                3 -> 6
                4 -> 10
                10 -> 7
                11 -> 4
                12 -> 2
                else -> 8
            }
            sourceDescription(type)
            return result
        }

        @JvmStatic
        fun sourceDescription(type: Int): String {
            // Zero gives "-", each listed code gives a fixed label with 1 and 11 sharing one, and
            // any other value is formatted into a fallback label that includes the number.
            return when (type) {
                0 -> "-"
                1, 11 -> "\u65e0\u7f51API\u83b7\u53d6\u5e76\u9884\u53d6\u7684\u89c6\u9891"
                2 -> "\u5f31\u7f51API\u83b7\u53d6\u5e76\u9884\u53d6\u7684\u89c6\u9891-\u7406\u8bba\u5220\u9664\u4e86\uff0c\u4e0d\u5e94\u8be5\u51fa\u73b0\uff01"
                3 -> "SaveForLater\u89c6\u9891"
                4 -> "push\u7f13\u5b58\u89c6\u9891"
                10 -> "\u5f31\u7f51\u4f18\u5316\u7684-replacePool\u89c6\u9891"
                12 -> "\u51b7\u542f\u96f6\u64ad\u4f18\u5316\u7684-\u9884\u53d6\u89c6\u9891"
                else -> String.format(Locale.US, "\u672a\u77e5-\u9519\u8bef\u503c:%d", type)
            }
        }

        // Flushes (when possible) and closes, ignoring any failure.
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                if (closeable is Flushable) {
                    try {
                        closeable.flush()
                    } catch (e: Exception) {
                    }
                }
                // Close is attempted even when flush threw, so a failed flush still releases the
                // resource.
                try {
                    closeable.close()
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        fun formatLimit(task: ro.TaskRecord): String {
            // Only the two Int extremes become the text markers; every other limit, for example 5,
            // is printed as its decimal value "5".
            return if (task.options.limit() == Int.MAX_VALUE) {
                "INF"
            } else if (task.options.limit() == Int.MIN_VALUE) {
                "-INF"
            } else {
                task.options.limit().toString()
            }
        }

        @JvmStatic
        fun threadTypeName(task: ro.TaskRecord): String {
            // Any threadType value other than 1 or 2 is reported as "main".
            return when (task.options.threadType) {
                1 -> "child"
                2 -> "realTime"
                else -> "main"
            }
        }

        @JvmStatic
        fun isDefaultMainTask(task: ro.TaskRecord): Boolean {
            // Both conditions must hold, so a threadType of 3 is labelled "main" by threadTypeName
            // yet is not a default main task here.
            return !task.options.p() && task.options.threadType == 0
        }

        @JvmStatic
        fun hasNegativeGap(task: ro.TaskRecord): Boolean {
            // True when e is below c, for example e = 5 and c = 8 gives -3.
            return task.e - task.c < 0L
        }

        @JvmStatic
        fun <T> addAllIfNotEmpty(target: MutableList<T>, items: List<T>?) {
            // A null or empty list leaves target untouched, so callers need not check first.
            if (!(items == null || items.isEmpty())) {
                target.addAll(items)
            }
        }

        @JvmStatic
        fun findByKey(map: Map<String, Any?>?, key: String?): Any? {
            if (map == null) {
                return null
            }
            // Linear scan, so the first entry whose key matches under Intrinsics.areEqual wins; a null map or
            // no match gives null.
            for ((entryKey, value) in map) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(entryKey, key)) {
                    return value
                }
            }
            return null
        }

        @JvmStatic
        fun createUsDateFormat(dateStyle: Int, timeStyle: Int): DateFormat {
            // The style numbers match the java.text.DateFormat constants FULL=0, LONG=1, MEDIUM=2
            // and SHORT=3. For example, dateStyle 2 with timeStyle 3 yields the pattern "MMM d,
            // yyyy h:mm a".
            val builder = StringBuilder()
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            builder.append(datePattern).append(" ")
            val timePattern = when (timeStyle) {
                // FULL and LONG time styles share one pattern, and both include the time zone.
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            val pattern = builder.append(timePattern).toString()
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
        fun hookInstrumentation(
            callback: FrameworkTracker,
            delegate: com.kwai.performance.fluency.startup.monitor.tracker.ActivityLifecycleHook?
        ) {
            // Reads the static current ActivityThread, then its Instrumentation field; this needs
            // the process's ActivityThread to exist already, and missing classes or fields surface
            // as the declared exceptions.
            val activityThreadClz = Class.forName("android.app.ActivityThread")
            val currentActThreadFld = activityThreadClz.getDeclaredField("sCurrentActivityThread")
            // Both fields are non-public, so access must be enabled before each read or write.
            currentActThreadFld.setAccessible(true)
            val activityThread = currentActThreadFld[null]
            val instrumentationFld = activityThreadClz.getDeclaredField("mInstrumentation")
            instrumentationFld.setAccessible(true)
            val instrumentation = instrumentationFld[activityThread] as Instrumentation
            // The wrapper keeps the original instrumentation, so calls can still reach the
            // platform behaviour.
            val hook = com.kwai.performance.fluency.startup.monitor.tracker.MonitoredInstrumentation(
                instrumentation, callback,
                delegate
            )
            // With no delegate the hook is always installed; a delegate that sets
            // invalidInstrumentation leaves the original instance in place while the wrapper is
            // still built.
            if (delegate == null || !delegate.invalidInstrumentation) {
                instrumentationFld[activityThread] = hook
            }
        }
    }


    override fun a(): Boolean {
        return false
    }

    /**
     * This and the other PoolStatsTracker callbacks ignore their arguments, so pool allocation,
     * reuse and cap events are not recorded.
     */
    override fun onSoftCapReached() {
    }

    override fun onValueReuse(value: Int) {
    }

    override fun f(clazz: Class<*>?) {
    }

    override fun onAlloc(value: Int) {
    }

    /**
     * Returns true for every activity, null included.
     */
    override fun h(activity: Activity?): Boolean {
        return true
    }

    override fun i(tag: String?, message: String) {
    }

    override fun onFree(value: Int) {
    }

    override fun onValueRelease(value: Int) {
    }


    override fun setBasePool(pool: BasePool<*>) {
    }

    override fun onHardCapReached() {
    }


    /**
     * Logged errors are dropped here.
     */
    override fun logError(tag: String?, message: String?, error: Throwable?) {
    }




    override fun c(message: String?, error: Throwable) {
        error.message
    }

    override fun zza(): Any? {
        u1_2.b
        return ka_2.c.zza().g()
    }

    /**
     * Acts as the component factory behind the factory field, resolving FirebaseInstanceId from
     * the container on each call.
     */
    override fun create(container: ComponentContainer): Any? {
        return container.get(FirebaseInstanceId::class.java);
    }

    /**
     * Only an enabled result does anything; false is ignored.
     */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            d8.AnrReporting.started
            // Locking on the class object serialises concurrent callbacks, and a class already
            // marked as crashing by CrashShieldHandler is skipped entirely.
            synchronized(d8.AnrReporting::class.java) {
                if (!CrashShieldHandler.isObjectCrashing(d8.AnrReporting::class.java)) {
                    try {
                        // getAndSet makes this start only once
                        if (!d8.AnrReporting.started.getAndSet(true)) {
                            // Pending reports are sent only when automatic app event logging is
                            // enabled, but detection below starts either way.
                            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                d8.AnrReporting.sendReports()
                            }
                            d8.AnrDetection.INSTANCE
                            if (!CrashShieldHandler.isObjectCrashing(d8.AnrDetection::class.java)) {
                                try {
                                    // The first detection pass runs immediately, and later passes
                                    // follow every 500 ms on the shared executor.
                                    d8.AnrDetection.executor.scheduleAtFixedRate(d8.AnrDetection.detectionPass, 0L, 500L, TimeUnit.MILLISECONDS)
                                } catch (e: Throwable) {
                                    // Failures are handed to CrashShieldHandler rather than rethrown, so
                                    // enabling never throws to the caller.
                                    CrashShieldHandler.handleThrowable(e, d8.AnrDetection::class.java)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, d8.AnrReporting::class.java)
                    }
                }
            }
        }
    }


    override fun onResult(code: Int, message: String?) {
        // Every result code is logged. Codes above 1000 are also sent to the crash reporter, so
        // 1000 is only logged while 1001 is reported.
        kv.Logger.log("QNH", "sc-${code}")
        if(code>1000){
            CrashReporter.reportCatchException(message)
        }

    }

}
