/*
 * Puts several pool, loader, monitor and callback interfaces on one class whose instance methods
 * mostly forward elsewhere. Buffers come from PoolAllocator's supplier cast to PoolProvider, sizes
 * are read from PooledByteBuffer, scaleFactor reads ApiConfig, session success is only logged, and
 * dex elements come from e_2.p. The companion holds shared mutable fields and two separate
 * instances. It also holds independent helpers: code-to-label mappers, collection-to-array copies
 * that survive a size change during iteration, JSON builders for startup tasks and views, linear
 * level mappings and URL query stripping.
 */
package util

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.View
import buffer.BufferCallback
import com.adjust.sdk.AdjustSessionSuccess
import com.adjust.sdk.OnSessionTrackingSucceededListener
import com.facebook.common.memory.PooledByteBuffer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask
import com.torrotra.snaplaycoin.R
import com.velbeno.utility.e_2
import display.DisplayConfig
import install.DexElementsCreator
import logging.LogManager
import monitor.MonitorHook
import app.network2.ApiConfig
import pool.BufferPool
import pooling.PoolAllocator
import pooling.PoolProvider
import java.io.File
import java.io.IOException
import java.util.Locale

class AppUtils2 : BufferPool, DexElementsCreator, MonitorHook, OnSessionTrackingSucceededListener, BufferCallback {

    constructor()

    /**
     * The arguments are accepted but not stored, so this builds the same object as the no-argument
     * constructor.
     */
    constructor(value: Int, x: Float, y: Float)

    /**
     * Read from ApiConfig on every access, so later changes to apiSampleRate are seen at once.
     */
    override val scaleFactor: Float
        get() = ApiConfig.apiSampleRate

    override fun obtainBuffer(): Any? {
        // The supplier's result must be a PoolProvider, or the cast throws ClassCastException.
        return (PoolAllocator.instance.supplier.get() as PoolProvider).obtain()
    }

    override fun getSize(value: Any?): Int {
        // Only PooledByteBuffer values can be measured; any other value fails the cast.
        return (value as PooledByteBuffer).size()
    }

    /**
     * Logs the callback and its data under a fixed tag and takes no further action.
     */
    override fun onFinishedSessionTrackingSucceeded(success: AdjustSessionSuccess?) {
        val logger = LogManager.logger
        logger.debug("AdjustAttributionManager", "Session success callback called!")
        logger.debug("AdjustAttributionManager", "Session success data: $success")
    }

    override fun createDexElements(
        obj: Any?,
        dexElementsReal: ArrayList<File>?,
        optimizedDirectory: File?,
        suppressedExceptions: ArrayList<IOException>?
    ): Array<Any>? {
        // Passes obj, the name makeDexElements and the class and value pairs in the order shown to
        // e_2.p, then casts its result to Array<Any>?.
        return e_2.p(
            obj,
            "makeDexElements",
            Array<Any>::class.java,
            ArrayList::class.java,
            dexElementsReal,
            File::class.java,
            optimizedDirectory,
            ArrayList::class.java,
            suppressedExceptions
        ) as Array<Any>?
    }

    companion object {
        @JvmField
        var initialized = false

        @JvmField
        var config: DisplayConfig? = null

        /**
         * Starts empty; getNameSpacePair replaces it with a default the first time it sees it
         * empty.
         */
        @JvmField
        var nameSpace = ""

        @JvmField
        val HOSTS = arrayOf("s.app.example", "c.app.example")

        @JvmField
        val STYLEABLE_ATTRS = intArrayOf(
            R.attr.ge, R.attr.gf, R.attr.gg, R.attr.gh, R.attr.gi, R.attr.gs, R.attr.mx,
            R.attr.mz, R.attr.n0, R.attr.n1, R.attr.n2, R.attr.t7, R.attr.a3p, R.attr.a3r, R.attr.a3s, R.attr.a3t,
            R.attr.a3u, R.attr.a4v, R.attr.a4w, R.attr.a4x, R.attr.a7_, R.attr.a7a, R.attr.a7b, R.attr.ajc, R.attr.ajn,
            R.attr.ajo, R.attr.ajp, R.attr.aju
        )

        @JvmField
        val INSTANCE = AppUtils2()

        /**
         * A second instance separate from INSTANCE, so the two never compare identical.
         */
        @JvmField
        val DEFAULT_INSTANCE = AppUtils2()

        /**
         * Shared zero-length result that toObjectArray returns for empty input instead of
         * allocating.
         */
        @JvmField
        val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

        @JvmStatic
        val isRtl: Boolean
            get() = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

        //返回获取到的NameSpace（Pair<Int, String>）
        @JvmStatic
        fun getNameSpacePair(context: Context?): Pair<Int, String> {
            // The context is unused, and the default is written back into nameSpace, so later
            // calls return it as well. The first element of the pair is always 0.
            try {
                if (TextUtils.isEmpty(nameSpace)) {
                    nameSpace = "KWE_NS"
                }
            } catch (ignored: Throwable) {
            }
            return Pair<Int, String>(0, nameSpace)
        }

        // maps a 0-based index to its 1-based code, 1 when out of range
        @JvmStatic
        fun reverseLookup(index: Int): Int {
            for (value in intArrayOf(1, 2, 3, 4, 5, 6)) {
                // Index 2 gives 3. Index 7 or -1 gives 1, which is the same result as index 0, so
                // callers cannot tell the two cases apart.
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun describeDownloadResult(code: Int): String {
            return code.run aa@{
                when (this) {
                    0 -> "success"
                    1 -> "canceled"
                    2 -> "error"
                    3 -> "no_download"
                    else -> "unknown"
                }
            }
        }

        @JvmStatic
        fun describeDecodeResult(code: Int): String {
            return code.run aa@{
                when (this) {
                    0 -> "success"
                    1 -> "canceled"
                    2 -> "error"
                    3 -> "no_decode"
                    else -> "unknown"
                }
            }
        }

        @JvmStatic
        fun describeStatus(code: Int): String {
            // Unlike the two mappers above, success is code 3 here and codes 0 to 5 are named.
            return code.run aa@{
                when (this) {
                    0 -> "requested"
                    1 -> "origin_available"
                    2 -> "intermediate_available"
                    3 -> "success"
                    4 -> "canceled"
                    5 -> "error"
                    else -> "unknown"
                }
            }
        }

        @JvmStatic
        fun firstOrNull(iterable: Iterable<*>?): Any? {
            if (iterable == null) {
                return null
            }
            // Collections are checked with isEmpty first. Other iterables are advanced once, so a
            // single-use iterable loses its first element.
            if (iterable is Collection<*>) {
                if (!iterable.isEmpty()) {
                    return iterable.first()
                }
            } else {
                val iterator = iterable.iterator()
                if (iterator.hasNext()) {
                    return iterator.next()
                }
            }
            return null
        }

        @JvmStatic
        val Collection<*>.toObjectArray: Array<Any?>
            get() {
                // The size is read once. The loop then trusts the iterator, so a collection that
                // shrinks or grows while being copied still yields exactly the elements iterated.
                val size = this.size
                if (size != 0) {
                    val it = iterator()
                    if (it.hasNext()) {
                        var result = arrayOfNulls<Any?>(size)
                        var i = 0
                        while (true) {
                            result[i++] = it.next()
                            // The array is full: it is returned only if the iterator is also
                            // finished, otherwise it is grown and the loop goes on.
                            if (i >= result.size) {
                                if (!it.hasNext()) {
                                    return result
                                }
                                // grow by half, capped just below Int.MAX_VALUE
                                var newSize = i * 3
                                // ushr reads the sum as unsigned, so i = 1,000,000,000 still gives
                                // 1,500,000,000. From i = 1,431,655,765 the sum wraps to i or
                                // below, and the size is capped at 2147483645.
                                newSize = newSize + 1 ushr 1
                                if (newSize <= i) {
                                    if (i >= 2147483645) {
                                        throw OutOfMemoryError()
                                    }
                                    newSize = 2147483645
                                }
                                result = result.copyOf(newSize)
                            } else if (it.hasNext().not()) {
                                // Fewer elements than size arrived, so the array is trimmed to the
                                // count actually written.
                                return result.copyOf(i)
                            }
                        }
                    }
                }
                return EMPTY_OBJECT_ARRAY
            }

        @JvmStatic
        fun Collection<*>.toTypedArray(
            existing: Array<Any?>
        ): Array<Any?> {
            val size: Int
            // Empty input follows the toArray(T[]) contract: a null is written into slot 0 of
            // existing and existing is returned.
            if (this.size.also { size = it } == 0) {
                if (existing.isNotEmpty()) {
                    existing[0] = null
                }
                return existing
            }
            val it = iterator()
            if (!it.hasNext()) {
                if (existing.isNotEmpty()) {
                    existing[0] = null
                }
                return existing
            }
            // A new array keeps the runtime component type of existing. If a String[] is passed
            // in, storing a non-String element throws ArrayStoreException.
            var result = if (size <= existing.size) existing else (java.lang.reflect.Array.newInstance(
                existing.javaClass.componentType,
                size
            ) as Array<Any?>)
            var i = 0
            while (true) {
                result[i++] = it.next()
                if (i >= result.size) {
                    if (!it.hasNext()) {
                        return result
                    }
                    var newSize = i * 3
                    newSize = newSize + 1 ushr 1
                    if (newSize <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!it.hasNext()) {
                    return if (result === existing) {
                        existing[i] = null
                        existing
                    } else result.copyOf(i)
                }
            }
        }

        @JvmStatic
        fun buildTaskReport(tasks: List<DependencyTask>, dispatchTime: Long): JsonObject {
            val rootObj = JsonObject()
            val taskArray = JsonArray()

            var mainCnt = 0L
            var mainTime = 0L
            var otherCnt = 0L
            var otherTime = 0L

            // Every task counts toward the totals, but only tasks with e_4 above 0 are listed.
            // index keeps each task's position in the input list, so gaps show the skipped tasks.
            tasks.forEachIndexed { index, task ->
                when {
                    task.p() -> {
                        mainCnt += 1
                        mainTime += task.e_4
                    }

                    else -> {
                        otherCnt += 1
                        otherTime += task.e_4
                    }
                }

                if (task.e_4 > 0) {
                    val taskObj = JsonObject()
                    taskObj.addProperty("name", task.n())
                    taskObj.addProperty("mainThread", task.p())
                    taskObj.addProperty("cost", task.e_4)
                    taskObj.addProperty("cpuCost", task.f_4)
                    // Start times are made relative to dispatchTime, so a g_4 of 1500 with a
                    // dispatch of 1000 is written as 500.
                    taskObj.addProperty("startTime", task.g_4 - dispatchTime)
                    taskObj.addProperty("index", index)
                    taskArray.add(taskObj)
                }
            }

            rootObj.addProperty("mainTaskCnt", mainCnt)
            rootObj.addProperty("mainThreadCost", mainTime)
            rootObj.addProperty("otherTaskCnt", otherCnt)
            rootObj.addProperty("otherThreadCost", otherTime)
            rootObj.add("taskArray", taskArray)

            return rootObj
        }

        @JvmStatic
        fun View?.getViewTag(id: Int?): Any? {
            if (this != null && id != null) {
                // takeIf filters out a null tag, so a missing view, id or tag all give null.
                this.getTag(id).takeIf { it is Any }?.let {
                    return it
                }
            }
            return null
        }

        @JvmStatic
        fun buildViewInfo(view: View, index: Int): JsonObject {
            val viewObj = JsonObject()

            viewObj.addProperty("mDeclaringClass", view.javaClass.name)

            val resources = view.resources
            val id = view.id
            // Positive ids are turned into their resource entry name; if the lookup throws, the
            // numeric id is kept as text. Views with no positive id, or with no resources, get an
            // empty string.
            val resId = when {
                id > 0 && resources != null -> try {
                    resources.getResourceEntryName(id)
                } catch (e: Exception) {
                    id.toString()
                }

                else -> ""
            }
            viewObj.addProperty("mResId", resId)

            viewObj.addProperty("mIndex", index)
            return viewObj
        }

        @JvmStatic
        fun Double.toPercentLevel(): Double {
            // 10.0 maps to 25 + 2 * 3 = 31.0. Zero is special-cased to 0.0, although the formula
            // would give 1.0.
            return if (this != 0.0) 25.0 + (this - 8.0) * 3.0 else 0.0
        }

        @JvmStatic
        fun Double.toExtendedLevel(): Double {
            // 40.0 maps to 194 + 10 * 3.62 = 230.2. Zero gives 0.0 instead of the formula's 85.4.
            return if (this != 0.0) 194.0 + (this - 30.0) * 3.62 else 0.0
        }

        @JvmStatic
        fun stripQuery(url: String?): String? {
            // Null and empty input come back unchanged, skipping the trailing-slash trim as well.
            if (TextUtils.isEmpty(url)) return url
            var currIndex = 0
            var realIndex: Int
            val strLength = url!!.length
            while (true) {
                realIndex = url.indexOf("?", currIndex)

                // No query
                if (realIndex == -1) break

                // Last character, ignore
                if (realIndex + 1 >= strLength) break

                // Escaped character, ignore
                if (url[realIndex + 1] == '?') {
                    currIndex = realIndex + 2
                    continue
                } else break
            }

            // Maybe we found query, maybe we didn't
            return if (realIndex != -1) {
                url.substring(0, realIndex)
            } else {
                // No query, see if we have a fragment
                val fragIndex = url.indexOf("#")
                // The fragment is only stripped when no query was found, and a # at position 0 is
                // left in place.
                if (fragIndex > 0) url.substring(0, fragIndex)
                else url
            }.let {
                when {
                    // Only one trailing slash is removed, so a/path/?q becomes a/path.
                    it.endsWith("/") -> it.substring(0, it.length - 1)
                    else -> it
                }
            }
        }
    }
}
