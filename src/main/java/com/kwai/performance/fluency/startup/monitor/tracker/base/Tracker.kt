package com.kwai.performance.fluency.startup.monitor.tracker.base

import android.annotation.SuppressLint
import android.os.SystemClock
import android.os.Trace
import collection.EventMap
import android.util.Log
import core.MonitorBase
import startup.MonitorConfig

@SuppressLint("NewApi")
abstract class Tracker : MonitorBase<MonitorConfig>() {

    private val mTrackEvents = EventMap<String, Any?>()

    override fun toString(): String {
        return mTrackEvents.toString()
    }

    /**
     * Get all values
     */
    fun getAll(): Map<String, Any?> {
        synchronized(mTrackEvents) {
            val map: MutableMap<String, Any?> = LinkedHashMap()
            var e = mTrackEvents.head
            while (e != null) {
                val k = e.key!!
                // Lazy suppliers are invoked while the lock is held, and a stored non-null value
                // takes precedence over its supplier.
                map.put(k, e.value ?: e.supplier?.invoke())
                e = e.next
            }
            return map
        }
    }

    /**
     * Get value by given [key]
     *
     * @param key key
     * @return nullable value
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getEvent(key: String): T? {
        var value: Any? = null
        synchronized(mTrackEvents) {
            mTrackEvents.find(key)?.let {
                value = it.value ?: it.supplier?.invoke()
            }
        }

        return value as T?
    }

    /**
     * Remove event if exist
     *
     * @param key key
     * @return removed value if exist
     */
    fun removeEvent(key: String): Any? {
        synchronized(mTrackEvents) {
            val head = mTrackEvents.head ?: return null
            // When the head matches, its link is dropped and its stored value is returned.
            if (head.key == key) {
                mTrackEvents.head = head.next
                return head.value
            }
            var prev = mTrackEvents.head
            var e = mTrackEvents.head?.next
            while (e != null) {
                if (e.key == key) {
                    // 找到了[key]节点
                    prev?.next = e.next
                    break
                }
                prev = e
                e = e.next
            }
            // The stored value is returned and the supplier is not invoked; when no later node
            // matches, the result is null.
            return e?.value
        }
    }

    /**
     *
     * @param key A 启动阶段的唯一标识,用来对应起点和终点 开始时间
     * @param t timestamp A's start timestamp. (Until what timestamp you want to track). Defaults to the current
     * elapsed
     * timestamp.
     * @param supplier timestamp A's start timestamp provider , which will be invoked on lazy loading
     * @param force whether force to track the timestamp
     */
    fun trackTime(
        key: String,
        t: Long? = SystemClock.elapsedRealtime(),
        supplier: (() -> Long?)? = null,
        force: Boolean = false
    ): Boolean {
        return trackEvent(key, t, supplier, force)
    }

    fun trackEvent(key: String, v: Any?, supplier: (() -> Any?)? = null, force: Boolean = false): Boolean {
        // Without force, an existing key is never overwritten and false is returned. Unlike the
        // put below, this check is done under the lock.
        if (!force) {
            synchronized(mTrackEvents) {
                if (mTrackEvents.find(key) != null) {
                    return false
                }
            }
        }
        if (monitorConfig.enableTrace) {
            // A null value produces the text "null" in the section name.
            val event = key + "_" + v
            val section = "TimelyTrace_$event"
            Log.d("TimelyTrace", section)
            // Trace section names are limited to 127 characters
            Trace.beginSection(section.substring(0, minOf(section.length, 127)))
            Trace.endSection()
        }
        mTrackEvents.put(key, v, supplier)
        return true
    }

}
