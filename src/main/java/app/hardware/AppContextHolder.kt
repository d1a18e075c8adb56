package app.hardware

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import androidx.media3.decoder.DecoderInputBuffer
import app.model4.AppConfig
import app.router.LaunchSource
import app.fensatix.FensaTix
import app.webcontainer.TitleBarManager
import abtest.HotStartConfigHelper
import com.facebook.FacebookSdk
import com.google.gson.JsonObject
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.kwai.frog.game.combus.log.ZtGameLog
import com.kwai.yoda.model.ButtonParams
import com.kwai.yoda.model.PageStyleParams
import com.torrotra.snaplaycoin.R
import com.velbeno.bugly.CrashReporter
import com.velbeno.utility.IntentUtils
import com.velbeno.utility.StringUtils
import com.velbeno.utility.TextUtils
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.FormatHolder
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Date
import java.util.TreeSet
import androidx.media3.exoplayer.source.SampleStream
import xa.s1_2
import xa.t1_2
import xa.u1_2
import ta.rb_2

/**
 * Each interface method is implemented here with fixed, stateless results, and the companion
 * object holds the shared context, the handler and the static helpers.
 */
open class AppContextHolder() : ObjectConstructor<Any>, TitleBarManager, SampleStream, s1_2<Any> {

    /**
     * The ConstructorConstructor argument is ignored and the object is built exactly like the
     * no-argument form.
     */
    constructor(constructorConstructor: ConstructorConstructor) : this()

    companion object {
        @JvmField
        var counter = 0

        // Written only by initContext, and read by code outside this class.
        @JvmField
        var appContext: Context? = null

        // Marked volatile so a handler created on one thread is visible to others. initContext
        // creates it at most once while it is still null.
        @JvmField
        @Volatile
        var mainHandler: Handler? = null

        @JvmField
        var stateHolder: AppConfig? = null

        // INSTANCE, SHARED and DEFAULT are three separate objects, so they are not interchangeable
        // by identity.
        @JvmField
        val INSTANCE = AppContextHolder()

        @JvmField
        val LEVELS = intArrayOf(0, 1, 2, 3)

        // A var, so the array can be replaced, and its elements are writable as well. Each default
        // weight is half of the one before it: 80, 40, 20, 10.
        @JvmField
        var levelWeights = floatArrayOf(80.0f, 40.0f, 20.0f, 10.0f)

        @JvmField
        val SIX_ATTRS = intArrayOf(R.attr.ad1, R.attr.ad2, R.attr.ad3, R.attr.ad4, R.attr.ad5, R.attr.ad6)

        @JvmField
        val NAL_START_CODE = byteArrayOf(0, 0, 0, 1)

        // Indexed directly by profileSpace in buildHevcCodecString. Any value outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        @JvmField
        val PROFILE_SPACE_STRINGS = arrayOf("", "A", "B", "C")

        @JvmField
        val SHARED = AppContextHolder()

        @JvmField
        val SINGLE_ATTRS = intArrayOf(R.attr.qg)

        @JvmField
        val cardAttrs = intArrayOf(R.attr.pw, R.attr.qw, R.attr.qy)

        @JvmField
        val OTHER_SINGLE_ATTRS = intArrayOf(R.attr.qx)

        @JvmField
        val DEFAULT = AppContextHolder()

        @JvmStatic
        fun bucketText(): String = TextUtils.emptyIfNull(HotStartConfigHelper.getBucket())

        @JvmStatic
        fun getFacebookMlDir(): File? {
            // Once FensaTix has recorded a crash for this class, the method returns null
            // without touching the file system.
            if (FensaTix.isReported(AppContextHolder::class.java)) {
                return null
            }
            // Any throwable while reaching the SDK context or the file system goes to handleCrash,
            // which appears to be what later makes isReported true.
            return try {
                val applicationContext = FacebookSdk.getApplicationContext()
                val filesDir = applicationContext.filesDir
                val mlDir = File(filesDir, "facebook_ml/")
                // An existing directory is reused. If mkdirs fails, the caller gets null rather
                // than a path that does not exist.
                if (mlDir.exists() || mlDir.mkdirs()) mlDir else null
            } catch (throwable: Throwable) {
                FensaTix.handleCrash(throwable, AppContextHolder::class.java)
                return null as File?
            }
        }

        @JvmStatic
        fun <T> isEmptyCollection(collection: MutableCollection<T>?): Boolean = collection == null || collection.isEmpty()

        @JvmStatic
        fun isWhitespaceChar(ch: Char): Boolean {
            return Character.isWhitespace(ch) || Character.isSpaceChar(ch)
        }

        // Worked examples: "base-master.apk" gives "", and "base-xxhdpi.apk" gives
        // "config.xxhdpi". For "feature-master_2.apk", the "_2.apk" suffix is stripped, the dash
        // becomes ".config." to give "feature.config.master", and that tail is then removed to
        // leave "feature". "feature-xxhdpi.apk" gives "feature.config.xxhdpi".
        @JvmStatic
        fun getSplitName(apk: File): String {
            require(apk.getName().endsWith(".apk")) { "Non-apk found in splits directory." }
            var replaceFirst: String = apk.getName().replaceFirst(Regex("(_\\d+)?\\.apk"), "")
            return when (replaceFirst) {
                "base-master", "base-main" -> ""
                else -> if (replaceFirst.startsWith("base-")) replaceFirst.replace("base-", "config.") else replaceFirst.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "")
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int): Int {
            // Accepts 2..36, the Character bounds, and returns the radix unchanged so the call can
            // sit inline. Otherwise it throws IllegalArgumentException.
            require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range ${IntRange(Character.MIN_RADIX, Character.MAX_RADIX)}" }
            return radix
        }

        @JvmStatic
        fun hasPreloadParam(str: String): Boolean {
            // Opaque strings such as "mailto:x" make getQueryParam return null, so they yield
            // false rather than throwing.
            var uri: Uri = Uri.parse(str)
            return getQueryParam(uri, "__preload_simple_api__") != null || getQueryParam(uri, "__preload_api__") != null
        }

        @JvmStatic
        fun logException(exception: Exception?) {
            ZtGameLog.e("Pengine", Log.getStackTraceString(exception))
        }

        // A null intent gives "". A non-empty "server_key" extra wins. Otherwise
        // "key_push_server_key" is used, falling back to "" when that extra is missing.
        @JvmStatic
        fun getPushServerKey(snappStartIntent: Intent?): String? {
            var empty: String? = ""
            if (snappStartIntent == null) {
                return empty
            }
            var serverKey: String? = IntentUtils.getStringExtra(snappStartIntent, "server_key")
            if (StringUtils.isNotEmpty(serverKey)) {
                return serverKey
            }
            return IntentUtils.getStringExtra(snappStartIntent, "key_push_server_key") ?: empty
        }

        @JvmStatic
        fun initContext(application: Context?) {
            if (application is Application) {
                var applicationContext: Context? = application.getApplicationContext()
                appContext = applicationContext
            } else {
                appContext = application
            }
            if (mainHandler == null) {
                mainHandler = Handler(Looper.getMainLooper())
            }
        }

        @JvmStatic
        fun <T> isCollectionEmpty(collection: MutableCollection<T>?): Boolean = if (collection == null) true else collection.isEmpty()

        // A true "launch_source_invalid" extra overrides everything. Otherwise the mere presence
        // of either key counts as a push launch, even if its value is empty.
        @JvmStatic
        fun isPushLaunch(intent: Intent?): Boolean {
            if (IntentUtils.getBooleanExtra(intent, "launch_source_invalid", false)) {
                return false
            }
            return if (IntentUtils.hasExtra(intent, "server_key")) true else IntentUtils.hasExtra(intent, "key_push_server_key")
        }

        @JvmStatic
        fun getTrafficBytes(uid: Int): android.util.Pair<Long, Long> {
            var rxBytesAll: Long = TrafficStats.getUidRxBytes(uid)
            var txBytesAll: Long = TrafficStats.getUidTxBytes(uid)
            // TrafficStats returns a negative value when it has no statistics for the uid. Both
            // counters must be non-negative for the pair to be used.
            if (rxBytesAll >= 0L && txBytesAll >= 0L) {
                return Pair(rxBytesAll, txBytesAll)
            }
            // Falls back to the qtaguid stats file when TrafficStats has no data for the uid
            try {
                var statsFile: File = File("/proc/net/xt_qtaguid/stats")
                var charset: Charset = Charsets.UTF_8
                var bufferedReader = BufferedReader(InputStreamReader(FileInputStream(statsFile), charset), 8192)
                bufferedReader.use { reader ->
                    for (str in reader.lineSequence()) {
                        var strings = str.split("\\s+".toRegex()).toTypedArray()
                        // Columns are split on whitespace runs: index 3 must equal the uid and
                        // index 4 must be "0". Rx is read from index 5 and tx from index 7, and
                        // the first matching line is the only one used. A line with too few
                        // columns, or a non-numeric count, throws and ends the scan through the
                        // catch.
                        if (strings.isNotEmpty() && strings[4].equals("0", true) && strings[3] == uid.toString()) {
                            var rxBytesFromFile: Long = strings[5].toLong()
                            var txBytesFromFile: Long = strings[7].toLong()
                            Log.d("TrafficInfoUtil", "get info form Proc File ## rxBytesFromFile:" + rxBytesFromFile + " ## txBytesFromFile:" + txBytesFromFile)
                            return Pair(rxBytesFromFile, txBytesFromFile)
                        }
                    }
                }
            } catch (throwable: Throwable) {
            }
            // (-1, -1) means neither source gave a value. That covers a missing or unreadable
            // file, a parse failure, or no matching line.
            return Pair(-1L, -1L)
        }

        @JvmStatic
        fun parseLaunchInfo(activity: Activity?): LaunchSource {
            if (activity?.getIntent() == null) {
                return LaunchSource(0, "Intent is null.")
            }
            var snappStartIntent: Intent = activity.getIntent()
            var data: Uri? = snappStartIntent.getData()
            var uri: String? = if (data == null) null else data.toString()
            var rawData: String? = if (IntentUtils.hasExtra(snappStartIntent, "key_raw_data")) IntentUtils.getStringExtra(snappStartIntent, "key_raw_data") else null
            if (isPushLaunch(snappStartIntent)) {
                var serverKey: String? = getPushServerKey(snappStartIntent)
                var json = JsonObject()
                var channel: String? = IntentUtils.getStringExtra(snappStartIntent, "provider")
                // The channel comes from the "provider" extra, else from the server key. If both
                // are empty the case is logged and the JSON gets "unknown channel".
                if (!StringUtils.isNotEmpty(channel)) {
                    if (StringUtils.isNotEmpty(serverKey)) {
                        channel = StringUtils.extractValue(serverKey, "provider")
                    }
                    if (!StringUtils.isNotEmpty(channel)) {
                        CrashReporter.logApmException("launch from push but push_channel is null, serverKey is: " + (serverKey ?: ""))
                        channel = null
                    }
                }
                json.addProperty("channel", channel ?: "unknown channel")
                var pushUri: String? = IntentUtils.getStringExtra(snappStartIntent, "uri")
                var launchUri: String? = null
                // The URI priority is the "uri" extra, then the server key's "deeplink", then the
                // intent data. With none of them the result is {"channel":…,"uri":""}.
                if (StringUtils.isNotEmpty(pushUri)) {
                    launchUri = pushUri
                } else {
                    if (StringUtils.isNotEmpty(serverKey)) {
                        pushUri = StringUtils.extractValue(serverKey, "deeplink")
                    }
                    if (StringUtils.isNotEmpty(pushUri)) {
                        launchUri = pushUri
                    } else if (StringUtils.isNotEmpty(uri)) {
                        launchUri = uri
                    }
                }
                json.addProperty("uri", launchUri ?: "")
                return LaunchSource(6, json.toString())
            }
            if (IntentUtils.hasExtra(snappStartIntent, "fromPushDialog")) {
                return LaunchSource(2, StringUtils.firstNotEmpty(rawData, uri))
            }
            var categories: MutableSet<String>? = snappStartIntent.getCategories()
            if (categories != null && categories.contains("android.intent.category.LAUNCHER")) {
                return LaunchSource(1, null)
            }
            // A calling package equal to this app's own package does not count, so the method
            // falls through to the action checks.
            var callingPackage: String? = activity.getCallingPackage()
            if (StringUtils.isNotEmpty(callingPackage)) {
                var packageName: String? = activity.getApplicationContext()?.packageName
                if (packageName != callingPackage) {
                    return LaunchSource(5, callingPackage)
                }
            }
            var isSend: Boolean = snappStartIntent.getAction() == "android.intent.action.SEND"
            var isView: Boolean = snappStartIntent.getAction() == "android.intent.action.VIEW"
            return if (isSend || isView || StringUtils.isNotEmpty(rawData)) LaunchSource(4, StringUtils.firstNotEmpty(rawData, uri)) else LaunchSource(1, null)
        }

        // A null string fails at the !! and a value such as "12a" fails to parse. Both are caught
        // and return defaultValue.
        @JvmStatic
        fun parseIntOrDefault(str: String?, defaultValue: Int): Int = try {
                    str!!.toInt()
                } catch (exception: Exception) {
                    defaultValue
                }

        // Uri.getQueryParameter throws UnsupportedOperationException on opaque URIs, so those get
        // null through this guard instead.
        @JvmStatic
        fun getQueryParam(uri: Uri?, str: String): String? = if (uri != null && !uri.isOpaque() && uri.isHierarchical()) uri.getQueryParameter(str) else null

        // Each value is written as two uppercase hex digits. For example (100, 0, 40) gives
        // "avc1.640028".
        @JvmStatic
        fun buildAvcCodecString(profileIdc: Int, constraintsFlag: Int, levelIdc: Int): String? = java.lang.String.format("avc1.%02X%02X%02X", profileIdc, constraintsFlag, levelIdc)

        @JvmStatic
        fun charsEqualIgnoreCase(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
            if (c1 == c2) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // Comparing the uppercase forms, and then their lowercase forms, also matches
            // characters whose uppercase forms differ but share a lowercase form.
            var upperCase: Char = Character.toUpperCase(c1)
            var upperCase2: Char = Character.toUpperCase(c2)
            if (upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2)) {
                return true
            }
            return false
        }

        @JvmStatic
        fun buildHevcCodecString(profileSpace: Int, tierFlag: Boolean, profileIdc: Int, compatibilityFlags: Int, constraintBytes: IntArray, levelIdc: Int): String? {
            // For example, profileSpace 1, tierFlag false, profileIdc 1, compatibilityFlags 6,
            // constraintBytes [0x90,0,0,0,0,0] and levelIdc 93 give "hvc1.A1.6.L93.90".
            var sb: StringBuilder = StringBuilder(Util.formatInvariant("hvc1.%s%d.%X.%c%d", PROFILE_SPACE_STRINGS[profileSpace], profileIdc, compatibilityFlags, if (tierFlag) 'H' else 'L', levelIdc))
            // Trailing zero constraint bytes are omitted
            var length: Int = constraintBytes.size
            while (length > 0 && constraintBytes[length - 1] == 0) {
                length--
            }
            // Only trailing zeros are trimmed: [0x90,0,0x10] still gives ".90.00.10". An all-zero
            // array adds no suffix at all.
            for (index in 0..length - 1) {
                sb.append(String.format(".%02X", constraintBytes[index]))
            }
            return sb.toString()
        }

        @JvmStatic
        fun isNull(proto: Any?): Boolean = if (proto == null) true else false

        // Fixed table: 0→3, 1→-3, 2 and 4→-2, 3→-1, 5→1. Every other code, negatives included,
        // maps to 0.
        @JvmStatic
        fun mapErrorCode(errorCode: Int): Int {
            when (errorCode) {
                0 -> return 3
                1 -> return -3
                2, 4 -> return -2
                3 -> return -1
                5 -> return 1
                else -> return 0
            }
        }
    }

    /**
     * Each call returns a new empty TreeSet, so callers never share one. Its elements must be
     * mutually Comparable, because no comparator is given.
     */
    override fun construct(): Any = TreeSet<Any>()

    override fun zza(): Any {
        val holder: t1_2 = u1_2.b
        return rb_2.c.zza().zza()
    }

    /**
     * Characters at or below ' ' are trimmed from both ends, then each inner whitespace run
     * becomes one space. "  a \t b  " gives "a b", while an empty or all-blank string gives "". It
     * returns null once a crash has been reported for this object or when one is caught here.
     */
    fun normalizeSpaces(text: String): String? {
        if (FensaTix.isReported(this)) {
            return null
        }
        try {
            var end: Int = text.length - 1
            var startFound: Boolean = false
            var start = 0
            while (start <= end) {
                // Until the first non-blank character is found, the loop advances start. After
                // that it only walks end backwards, and stops at the first non-blank character
                // from the right.
                var isBlank: Boolean = text[if (!startFound) start else end] <= ' '
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true
                    } else {
                        start++
                    }
                } else {
                    if (!isBlank) {
                        break
                    }
                    end--
                }
            }
            return android.text.TextUtils.join(" ", text.subSequence(start, end + 1).toString().split("\\s+".toRegex()).toTypedArray())
        } catch (th: Throwable) {
            FensaTix.handleCrash(th, this)
            return null
        }
    }

    /**
     * The normalized text is encoded as UTF-8 and each byte is stored as 0..255, zero-padded or
     * truncated to size. "é" with size 4 gives [195,169,0,0]. A cut can split a multi-byte
     * character.
     */
    fun textToBytes(texts: String, size: Int): IntArray? {
        if (FensaTix.isReported(this)) {
            return null
        }
        try {
            var iArr: IntArray = IntArray(size)
            // If normalizeSpaces returns null, the cast throws. The catch below then reports it
            // and returns null, as it also does for a negative size.
            var str: String = normalizeSpaces(texts) as String
            var bytes: ByteArray = str.toByteArray(Charset.forName("UTF-8"))
            for (index in 0..size - 1) {
                if (index < bytes.size) {
                    iArr[index] = bytes[index].toInt() and 0xff
                } else {
                    iArr[index] = 0
                }
            }
            return iArr
        } catch (th: Throwable) {
            FensaTix.handleCrash(th, this)
            return null as IntArray?
        }
    }

    // Every read reports the end of the stream
    override fun readData(formatHolder: FormatHolder, buffer: DecoderInputBuffer, readFlags: Int): Int {
        buffer.setFlags(4)
        return -4
    }

    /**
     * Nothing here ever fails, so there is no error to rethrow.
     */
    override fun maybeThrowError() {}

    /**
     * All title bar setters are no-ops, so the page style and every button request are silently
     * dropped.
     */
    override fun setPageStyle(params: PageStyleParams?) {}

    override fun setLeftButton(params: ButtonParams?) {}

    override fun setRightButton(params: ButtonParams?) {}

    /**
     * Reports zero samples skipped, whatever the target time.
     */
    override fun skipData(timeUs: Long): Int {
        return 0
    }

    override fun setCenterButton(params: ButtonParams?) {}

    /**
     * Always ready, so a reader never waits before calling readData, which at once signals the end
     * of the stream.
     */
    override fun isReady(): Boolean {
        return true
    }
}
