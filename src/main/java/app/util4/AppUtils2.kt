/*
 * Shared helpers for the app. The class filters preload file entries by platform through
 * Predicate.test and, as a ServiceSource, hands out the value held by the service registry's
 * current entry. The companion holds stateless helpers: collection builders, Gson lookups with
 * defaults, a byte transform and Base64 decoding, detection of sensitive TextView input, a
 * six-slot cost look-ahead, classification of how an Activity was launched, and device memory and
 * board readouts. No helper keeps state between calls. The cross-calls are findBestBreakPoint into
 * computeMinimumCosts and isSafeChar, and describeLaunchFlags into hasFlag.
 */
package app.util4

import android.app.Activity
import android.content.Context
import android.os.Binder
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.b_2
import app.config4.DowngradeConfig
import app.fensatix.FensaTix
import app.startup5.StartupInfo
import com.google.android.gms.internal.icing.zzbq
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.velbeno.utility.NetworkUtils
import com.kwai.yoda.model.AppConfigParams
import fenvelio.EngineTypeChecker
import interceptor.InterceptorChainSource
import io.reactivex.functions.Predicate
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import provider.ServiceKey
import provider.ServiceKeys
import provider.ServiceSource
import registry.IdentityCallable
import registry.ServiceRegistry
import trend.TrendStats

class AppUtils2 : Predicate<AppConfigParams.PreloadFileInfo>, ServiceSource {

    /**
     * Reads the registry on every call, so the result follows whatever entry is current at that
     * moment.
     */
    override fun get(): Any? {
        val key: ServiceKey = ServiceKeys.DEFAULT_KEY
        return ServiceRegistry.INSTANCE.current().value()
    }

    /**
     * As a Predicate it keeps only entries whose own isMatchedPlatform check passes.
     */
    override fun test(info: AppConfigParams.PreloadFileInfo): Boolean {
        return info.isMatchedPlatform()
    }

    companion object {

        /**
         * DEFAULT and SHARED are two separate instances, but the class has no fields, so they
         * behave the same.
         */
        @JvmField
        val DEFAULT = AppUtils2()

        @JvmField
        val SHARED = AppUtils2()

        // Full user property names; USER_PROPERTY_SHORT_NAMES holds their short forms at the same positions
        @JvmField
        val USER_PROPERTY_NAMES = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id",
            "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement",
            "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid",
            "session_number", "session_id"
        )

        /**
         * Index i here pairs with index i in USER_PROPERTY_NAMES, so both arrays must keep 15
         * entries in the same order. "_sno" sits at 10 and 13 and "_sid" at 11 and 14, so two long
         * names share each of those short names.
         */
        @JvmField
        val USER_PROPERTY_SHORT_NAMES = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid",
            "_sno", "_sid"
        )

        @JvmStatic
        fun normalizeList(list: List<Any?>): List<Any?> {
            // An empty input gives the shared empty list and one element gives an immutable
            // singleton. Two or more elements return the same list instance that was passed in.
            val size = list.size
            return when (size) {
                0 -> emptyList<Any?>()
                1 -> singletonListOf(list[0])
                else -> list
            }
        }

        @JvmStatic
        fun getCoreInstance(): DowngradeConfig =
            InterceptorChainSource.Holder.INSTANCE.source.downgradeConfig()

        @JvmStatic
        fun decodeBase64Safe(encoded: String?): String =
            try {
                if (TextUtils.isEmpty(encoded)) ""
                else {
                    // Flag 0 is Base64.DEFAULT. Malformed input throws, and the catch turns that
                    // into "", as it does for null or empty input. Kotlin's String(ByteArray)
                    // decodes the bytes as UTF-8.
                    val bytes = Base64.decode(encoded, 0)
                    String(bytes)
                    String(bytes)
                }
            } catch (e: Throwable) {
                ""
            }

        @JvmStatic
        fun encryptBytes(data: ByteArray?, key: ByteArray?): ByteArray? =
            try {
                // Null or empty data or key, or any throwable from b_2.xorWithKey, gives null. Callers
                // can't tell a failure from empty input.
                if (key != null && key.isNotEmpty() && data != null && data.isNotEmpty()) b_2.xorWithKey(data, key)
                else null
            } catch (e: Throwable) {
                null
            }

        @JvmStatic
        fun decryptBytes(data: ByteArray?, key: ByteArray?): ByteArray? =
            try {
                // Uses the same guards and the same b_2.xorWithKey call as encryptBytes, so null
                // again covers both empty input and a thrown error.
                if (key != null && key.isNotEmpty() && data != null && data.isNotEmpty()) b_2.xorWithKey(data, key)
                else null
            } catch (e: Throwable) {
                null
            }

        /**
         * Gives how far position lies past offset, floored at 0 and capped at limit. With offset
         * 10 and limit 5, position 12 gives 2, position 8 gives 0 and position 30 gives 5.
         */
        @JvmStatic
        fun clampLength(offset: Int, limit: Int, position: Int): Int =
            min(max(0, position - offset), limit)

        @JvmStatic
        fun findMatchingValue(value: Int): Int {
            // The table holds 1, 2 and 3, so values 0, 1 and 2 return value + 1 and any other
            // value falls through to 1. Since no entry is 0, the throw is not reached.
            val values = intArrayOf(1, 2, 3)
            for (index in 0 until 3) {
                val current = values[index]
                val candidate = current - 1
                if (current == 0) throw NullPointerException()
                if (candidate == value) return current
            }
            return 1
        }

        @JvmStatic
        fun requireNonNullRef(obj: Any?): Any? {
            if (obj != null) return obj
            // The message is the whole 29-character literal, copied into a builder sized for
            // exactly those characters.
            throw zzbq(StringBuilder(29).append("expected a non-null reference", 0, 29).toString())
        }

        @JvmStatic
        fun callWithClearedIdentity(callable: IdentityCallable): Any? =
            try {
                // The first call runs under the current Binder caller's identity. Only a
                // SecurityException triggers the retry, and other exceptions propagate unchanged.
                callable.call()
            } catch (e: SecurityException) {
                // The retry runs with the calling identity cleared. The finally block restores the
                // identity even if the retry throws, and the retry's exception then propagates.
                val clearCallingIdentity = Binder.clearCallingIdentity()
                try {
                    callable.call()
                } finally {
                    Binder.restoreCallingIdentity(clearCallingIdentity)
                }
            }

        @JvmStatic
        fun throwCountOverflow(): Nothing =
            throw ArithmeticException("Count overflow has happened.")

        @JvmStatic
        fun checkBounds(sourceOffset: Int, targetSize: Int, targetOffset: Int, length: Int, sourceSize: Int) {
            // Each condition goes to EngineTypeChecker.check in turn. For example, sourceOffset 2,
            // length 3 and sourceSize 5 pass, because 2 + 3 <= 5.
            EngineTypeChecker.check(length >= 0)
            EngineTypeChecker.check(sourceOffset >= 0)
            EngineTypeChecker.check(targetOffset >= 0)
            EngineTypeChecker.check(sourceOffset + length <= sourceSize)
            EngineTypeChecker.check(targetOffset + length <= targetSize)
        }

        @JvmStatic
        fun throwIndexOverflow(): Nothing =
            throw ArithmeticException("Index overflow has happened.")

        @JvmStatic
        fun addTrendValue(trendStats: TrendStats, key: String, elapsedTime: Long, bucketDuration: Long, value: Int) {
            // A missing key gets a fresh list. The cast assumes any existing entry is a mutable
            // Int list.
            if (!trendStats.trends.containsKey(key)) trendStats.trends[key] = ArrayList()
            val list = trendStats.trends[key] as MutableList<Int>
            // pad with the last known value up to the rounded bucket index
            val size = (((elapsedTime * 2) / bucketDuration).toInt() + 1) / 2
            // The size rounds elapsedTime / bucketDuration half up. With a bucket of 1000, elapsed
            // 2500 gives (5 + 1) / 2 = 3 and elapsed 2400 gives (4 + 1) / 2 = 2. A bucketDuration
            // of 0 throws ArithmeticException from the Long division.
            while (list.size < size) {
                // Padding starts from 0 on an empty list and otherwise repeats the last entry. The
                // new value is appended even when the list is already longer than size.
                if (list.size == 0) list.add(0)
                else list.add(list[list.size - 1])
            }
            list.add(value)
        }

        @JvmStatic
        fun getNetworkType(context: Context): String {
            // No active network gives "DISABLE". Type 0 reports its subtype name, falling back to
            // the type name when that is empty, type 1 gives "WIFI", and any other type gives
            // "unknown".
            val networkInfo = NetworkUtils.getActiveNetworkInfo(context)
            return if (networkInfo != null) {
                when (networkInfo.type) {
                    0 -> {
                        val subtypeName = networkInfo.subtypeName
                        if (android.text.TextUtils.isEmpty(subtypeName)) networkInfo.typeName else subtypeName
                    }
                    1 -> "WIFI"
                    else -> "unknown"
                }
            } else "DISABLE"
        }

        @JvmStatic
        fun describeLaunchFlags(flags: Int): String {
            val str: StringBuilder = StringBuilder()
            // Zero gives "NONE". Each known bit adds its name with a trailing space, in the order
            // 1, 4, 2, 8, 16, 32, so flags 5 give "LAUNCH LIVE_PULL ". Flags such as 64 that carry
            // only unknown bits give an empty string.
            if (!isNonZero(flags)) {
                str.append("NONE")
            } else {
                if (hasFlag(flags, 1)) str.append("LAUNCH ")
                if (hasFlag(flags, 4)) str.append("LIVE_PULL ")
                if (hasFlag(flags, 2)) str.append("LIVE_PUSH ")
                if (hasFlag(flags, 8)) str.append("PLAY_VIDEO ")
                if (hasFlag(flags, 16)) str.append("CAMERA ")
                if (hasFlag(flags, 32)) str.append("YODA ")
            }
            return str.toString()
        }

        @JvmStatic
        fun throwIllegalCharacter(c: Char): Nothing {
            // The hex code is left-padded to four digits, so 'é' (0xE9) appears as "(0x00e9)".
            val str = Integer.toHexString(c.code.toInt())
            throw IllegalArgumentException("Illegal character: " + c + " (0x" + "0000".substring(0, 4 - str.length) + str + ")")
        }

        @JvmStatic
        fun isSensitiveInput(view: View?): Boolean {
            // Once FensaTix holds a report for this class, every check returns false. Any
            // throwable is reported and counts as not sensitive.
            if (FensaTix.isReported(AppUtils2::class.java)) return false
            return try {
                if (view !is TextView) return false

                val textView = view
                val isPasswordInput = if (FensaTix.isReported(AppUtils2::class.java)) {
                    false
                } else {
                    try {
                        textView.inputType == 128 ||
                            textView.transformationMethod is PasswordTransformationMethod
                    } catch (e: Throwable) {
                        FensaTix.handleCrash(e, AppUtils2::class.java)
                        false
                    }
                }
                if (isPasswordInput) return true

                // Luhn checksum over a 12 to 19 digit text
                val isCreditCardInput = if (FensaTix.isReported(AppUtils2::class.java)) {
                    false
                } else {
                    try {
                        // Whitespace is stripped first, so a card number typed in groups of four
                        // still counts its digits only.
                        val textValue = ProtoModel.getText(textView).replace("\\s".toRegex(), "")
                        val length = textValue.length
                        if (length in 12..19) {
                            var checksum = 0
                            // The scan walks from the rightmost character, and every second digit
                            // is doubled, starting with the second from the right. A doubled value
                            // over 9 becomes (d % 10) + 1, so 7 gives 14 and then 5.
                            val isSecondDigit = length - 1
                            var checksumDigit = 0
                            var hasNonNumeric = true
                            var index = isSecondDigit
                            while (true) {
                                if (index < 0) break
                                var digit = textValue[index].code
                                // Codes 48 to 57 are '0' to '9'. Any other character clears the
                                // flag and stops the scan, so the check fails even if the sum
                                // happens to be a multiple of 10.
                                if (digit < 48 || digit > 57) {
                                    hasNonNumeric = false
                                    break
                                }
                                digit -= 48
                                if (checksumDigit != 0) {
                                    digit *= 2
                                    if (digit > 9) digit = (digit % 10) + 1
                                }
                                checksum += digit
                                checksumDigit = checksumDigit xor 1
                                index--
                            }
                            // For example, "4111111111111111" has 16 digits. The eight undoubled
                            // 1s sum to 8, and the doubled digits give 7 × 2 + 4 × 2 = 22, so the
                            // total is 30 and the text matches.
                            hasNonNumeric && checksum % 10 == 0
                        } else false
                    } catch (e: Throwable) {
                        FensaTix.handleCrash(e, AppUtils2::class.java)
                        false
                    }
                }
                if (isCreditCardInput) return true

                val isEmailInput = if (FensaTix.isReported(AppUtils2::class.java)) {
                    false
                } else {
                    try {
                        // Any of four fixed inputType values counts as email input without looking
                        // at the text. Otherwise the text must be non-empty and fully match
                        // Patterns.EMAIL_ADDRESS.
                        textView.inputType == 96 ||
                            textView.inputType == 112 ||
                            textView.inputType == 3 ||
                            textView.inputType == 32 ||
                            (ProtoModel.getText(textView).let {
                                it != null && it.isNotEmpty() &&
                                    android.util.Patterns.EMAIL_ADDRESS.matcher(it).matches()
                            })
                    } catch (e: Throwable) {
                        FensaTix.handleCrash(e, AppUtils2::class.java)
                        false
                    }
                }
                if (isEmailInput) return true

                return false
            } catch (e: Throwable) {
                FensaTix.handleCrash(e, AppUtils2::class.java)
                return false
            }
        }

        @JvmStatic
        fun computeMinimumCosts(
            costs: FloatArray,
            intCosts: IntArray,
            limit: Int,
            minMarks: ByteArray,
        ): Int {
            // Callers must pass arrays of at least six entries, because only indices 0 to 5 are
            // read or written.
            var minCost = limit
            minMarks.fill(0)
            for (index in 0 until 6) {
                // Each cost is rounded up before comparing, so 1.2 counts as 2. Ties therefore
                // fall on whole numbers, not on fractions.
                intCosts[index] = kotlin.math.ceil(costs[index]).toInt()
                val current = intCosts[index]
                // A strictly lower cost wipes the earlier marks, so minMarks ends with 1 on each
                // index that equals the final minimum. For example, rounded costs [2,2,2,2,2,3]
                // return 2 with marks on indices 0 to 4.
                if (minCost > current) {
                    minMarks.fill(0)
                    minCost = current
                }
                if (minCost == current) minMarks[index] = (minMarks[index] + 1).toByte()
            }
            return minCost
        }

        // Adds up per-slot costs of the following characters and returns the index of the cheapest slot
        @JvmStatic
        fun findBestBreakPoint(charSequence: CharSequence, startPos: Int, currentMode: Int): Int {
            // The cost table is indexed by currentMode, so currentMode must be 0 to 5. When no
            // characters remain, the current mode is kept.
            if (startPos >= charSequence.length) return currentMode

            val costs: FloatArray
            // Staying in the current slot starts at cost 0, and each other slot starts with a
            // fixed switch cost. Slot 0 starts cheaper as the source, and slot 5 always carries an
            // extra 0.25.
            if (currentMode == 0) {
                costs = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
            } else {
                costs = floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f)
                costs[currentMode] = 0.0f
            }
            val length = costs.size
            val minMarks = ByteArray(length)
            val intCosts = IntArray(length)
            var lastBreakIdx = 0
            while (true) {
                val position = startPos + lastBreakIdx
                // At the end of the text, slot 0 wins any tie for cheapest. Otherwise a unique
                // cheapest slot among 5, 4, 2 and 3 is taken in that order, and anything else
                // falls back to 1.
                if (position == charSequence.length) {
                    val minCost = computeMinimumCosts(costs, intCosts, Int.MAX_VALUE, minMarks)
                    var breakPointCount = 0
                    for (mark in minMarks) breakPointCount += mark
                    val cost0 = intCosts[0]
                    if (cost0 == minCost) return 0
                    return when {
                        breakPointCount == 1 && minMarks[5] > 0 -> 5
                        breakPointCount == 1 && minMarks[4] > 0 -> 4
                        breakPointCount == 1 && minMarks[2] > 0 -> 2
                        breakPointCount == 1 && minMarks[3] > 0 -> 3
                        else -> 1
                    }
                }
                val ch = charSequence[position]
                lastBreakIdx++
                if (isDigit(ch)) {
                    // A digit adds only half a unit to slot 0, so two digits cost one unit. Other
                    // characters first round any half-unit left over up to a whole unit.
                    costs[0] = costs[0] + 0.5f
                } else if (isLatin1Supplement(ch)) {
                    costs[0] = kotlin.math.ceil(costs[0])
                    costs[0] = costs[0] + 2.0f
                } else {
                    costs[0] = kotlin.math.ceil(costs[0])
                    costs[0] = costs[0] + 1.0f
                }
                // Slots 1 and 2 charge two thirds of a unit for their own character set. Slot 1
                // covers space, digits and uppercase, and slot 2 covers space, digits and
                // lowercase. Characters from 0x80 to 0xFF cost most in every slot.
                if (ch == ' ' || ch in '0'..'9' || ch in 'A'..'Z') {
                    costs[1] = costs[1] + 0.6666667f
                } else if (isLatin1Supplement(ch)) {
                    costs[1] = costs[1] + 2.6666667f
                } else {
                    costs[1] = costs[1] + 1.3333334f
                }
                if (ch == ' ' || ch in '0'..'9' || ch in 'a'..'z') {
                    costs[2] = costs[2] + 0.6666667f
                } else if (isLatin1Supplement(ch)) {
                    costs[2] = costs[2] + 2.6666667f
                } else {
                    costs[2] = costs[2] + 1.3333334f
                }
                if (isSafeChar(ch)) {
                    costs[3] = costs[3] + 0.6666667f
                } else if (isLatin1Supplement(ch)) {
                    costs[3] = costs[3] + 4.3333335f
                } else {
                    costs[3] = costs[3] + 3.3333333f
                }
                if (ch in ' '..'^') {
                    costs[4] = costs[4] + 0.75f
                } else if (isLatin1Supplement(ch)) {
                    costs[4] = costs[4] + 4.25f
                } else {
                    costs[4] = costs[4] + 3.25f
                }
                costs[5] = costs[5] + 1.0f
                // No decision is made until at least four characters have been costed.
                if (lastBreakIdx < 4) continue
                computeMinimumCosts(costs, intCosts, Int.MAX_VALUE, minMarks)
                var breakPointCount = 0
                for (mark in minMarks) breakPointCount += mark
                val cost0b = intCosts[0]
                // For example, "1234" from mode 0 gives slot 0 a cost of 2.0. Slots 1 to 4 land
                // near 2.67 to 3.0 and round up to 4, and slot 5 is 5.25, which rounds to 6. Slot
                // 0 is strictly cheapest, so the method returns 0.
                if (cost0b < intCosts[5] &&
                    cost0b < intCosts[1] &&
                    cost0b < intCosts[2] &&
                    cost0b < intCosts[3] &&
                    cost0b < intCosts[4]) return 0
                // Slot 5 is taken when it is cheaper than slot 0, or when none of slots 1 to 4 is
                // among the minima.
                if (intCosts[5] < cost0b || minMarks[1] + minMarks[2] + minMarks[3] + minMarks[4] == 0) return 5
                if (breakPointCount == 1 && minMarks[4] > 0) return 4
                if (breakPointCount == 1 && minMarks[2] > 0) return 2
                if (breakPointCount == 1 && minMarks[3] > 0) return 3
                // Slot 1 must beat slots 0, 5, 4 and 2 by more than one whole unit. If none of
                // these tests return, the loop reads the next character and tries again.
                if (intCosts[1] + 1 < intCosts[0] &&
                    intCosts[1] + 1 < intCosts[5] &&
                    intCosts[1] + 1 < intCosts[4] &&
                    intCosts[1] + 1 < intCosts[2]) {
                    if (intCosts[1] < intCosts[3]) return 1
                    if (intCosts[1] == intCosts[3]) {
                        // A tie between slots 1 and 3 is settled by scanning ahead. The first
                        // '\r', '*' or '>' picks 3, the first character outside space, digits and
                        // uppercase picks 1, and reaching the end also picks 1.
                        var index = startPos + lastBreakIdx + 1
                        while (index < charSequence.length) {
                            val nextCh = charSequence[index]
                            if (nextCh == '\r' || nextCh == '*' || nextCh == '>') return 3
                            if (nextCh != ' ' && nextCh !in '0'..'9' && nextCh !in 'A'..'Z') return 1
                            index++
                        }
                        return 1
                    }
                }
            }
        }

        @JvmStatic
        fun resolveLaunchSource(
            activity: Activity,
            pushDetailInvoker: (Activity) -> Any?,
            pushIdInvoker: (Activity) -> Any?,
        ): StartupInfo {
            // The checks run in a fixed priority order, and the first match wins: no intent, push,
            // launcher, another app, URI data, SEND or VIEW action, and finally RESTORE.
            val intent = activity.intent
                ?: return StartupInfo("UNKNOWN", "Intent is null.")

            // Both invoker results are cast to String?, so a non-null result of another type
            // throws ClassCastException. The push id invoker runs only when a push detail exists.
            val pushDetail = pushDetailInvoker.invoke(activity) as String?
            if (pushDetail != null) {
                val pushId = pushIdInvoker.invoke(activity) as String?
                return StartupInfo("PUSH", pushDetail, pushId)
            }
            val categories = intent.categories
            if (categories != null && categories.contains("android.intent.category.LAUNCHER")) {
                val data = intent.data
                // Launcher starts report the data URI when there is one, and otherwise the whole
                // intent in URI form.
                val uri = data?.toString() ?: intent.toUri(0)
                return StartupInfo("LAUNCHER", uri)
            }
            var callingPackage = activity.callingPackage
            if (callingPackage != null) {
                // A calling package equal to the app's own package is treated as absent, so
                // self-launches fall through to the later checks.
                if (activity.packageName == callingPackage) callingPackage = null
                if (callingPackage != null) {
                    return StartupInfo("APP", callingPackage)
                }
            }
            var data2 = intent.data
            if (data2 != null) {
                val scheme = data2.scheme
                // Data with a null or empty scheme is ignored here, so such an intent is judged
                // only by its action or else ends as RESTORE.
                data2 = if (scheme != null && scheme.isNotEmpty()) data2 else null
                if (data2 != null) {
                    val uri = data2.toString()
                    return StartupInfo("URI", uri)
                }
            }
            if ("android.intent.action.SEND" == intent.action || "android.intent.action.VIEW" == intent.action) {
                val uri = intent.toUri(0)
                return StartupInfo("URI", uri)
            }
            val flattenToString = activity.componentName.flattenToString()
            return StartupInfo("RESTORE", flattenToString)
        }

        @JvmStatic
        fun isDigit(c: Char): Boolean =
            c in '0'..'9'

        @JvmStatic
        fun isNonZero(value: Int): Boolean =
            value != 0

        @JvmStatic
        fun hasFlag(flags: Int, flag: Int): Boolean =
            (flags and flag) > 0

        @JvmStatic
        fun singletonSet(obj: Any?): Set<Any?> =
            Collections.singleton(obj)

        @JvmStatic
        fun isSpecialChar(c: Char): Boolean =
            c == '\r' || c == '*' || c == '>'

        @JvmStatic
        fun singletonListOf(obj: Any?): List<Any?> =
            Collections.singletonList(obj)

        @JvmStatic
        fun isLatin1Supplement(c: Char): Boolean =
            c in '\u0080'..'\u00ff'

        @JvmStatic
        fun isSafeChar(c: Char): Boolean =
            isSpecialChar(c) || c == ' ' || c in '0'..'9' || c in 'A'..'Z'

        @JvmStatic
        fun listOf(vararg elements: Any?): List<Any?> =
            if (elements.isNotEmpty()) elements.asList() else emptyList<Any?>()

        @JvmStatic
        fun setOf(vararg elements: Any?): Set<Any?> =
            if (elements.isNotEmpty()) elements.toSet() else emptySet<Any?>()

        @JvmStatic
        fun createArrayListOf(vararg elements: Any?): MutableList<Any?> =
            if (elements.isEmpty()) ArrayList<Any?>() else ArrayList(elements.asList())

        @JvmStatic
        fun readFileAsString(file: File?): String {
            // A null or missing file gives "". The buffer is sized from file.length(), so the file
            // is assumed to fit in an Int.
            if (file == null || !file.exists()) return ""

            val bytes = ByteArray(file.length().toInt())
            var fileInputStream: java.io.FileInputStream? = null
            // Exceptions from opening or reading are printed, not thrown, and the buffer is still
            // decoded as UTF-8 afterwards.
            try {
                fileInputStream = java.io.FileInputStream(file)
                fileInputStream.read(bytes)
                fileInputStream.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fileInputStream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return String(bytes)
        }

        @JvmStatic
        fun getIntOrDefault(json: JsonObject?, key: String, defaultValue: Int): Int {
            if (json == null) return defaultValue
            val element = json.get(key)
            // Only numeric primitives are read. A string such as "5", a JSON null, an object or a
            // missing key all give defaultValue.
            return if (element != null && element is JsonPrimitive && element.asJsonPrimitive.isNumber) element.asInt else defaultValue
        }

        @JvmStatic
        fun getStringOrDefault(json: JsonObject?, key: String, defaultValue: String?): String? {
            if (json == null) return defaultValue
            val element = json.get(key)
            // Only string primitives are read, so a numeric value gives defaultValue even though
            // Gson could render it as text.
            return if (element != null && element is JsonPrimitive && element.asJsonPrimitive.isString) element.asString else defaultValue
        }

        @JvmStatic
        fun arrayListOf(vararg elements: Any?): ArrayList<Any?> =
            if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

        @JvmStatic
        fun getIndices(collection: Collection<*>): kotlin.ranges.IntRange =
            kotlin.ranges.IntRange(0, collection.size - 1)

        @JvmStatic
        fun getLastIndex(list: List<*>): Int =
            list.size - 1

        @JvmStatic
        fun getJavaClass(kClass: KClass<*>): Class<*> =
            (kClass as ClassBasedDeclarationContainer).jClass

        @JvmStatic
        fun toWrapperClass(kClass: KClass<*>): Class<*> {
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            // Non-primitive classes pass through unchanged. Primitive classes are matched by their
            // Java name and mapped to the boxed type.
            if (!jClass.isPrimitive) return jClass
            return when (jClass.name) {
                "double" -> java.lang.Double::class.java
                "float" -> java.lang.Float::class.java
                "long" -> java.lang.Long::class.java
                "int" -> java.lang.Integer::class.java
                "boolean" -> java.lang.Boolean::class.java
                "char" -> java.lang.Character::class.java
                "short" -> java.lang.Short::class.java
                "byte" -> java.lang.Byte::class.java
                "void" -> java.lang.Void::class.java
                else -> jClass
            }
        }

        @JvmStatic
        fun collectHardwareInfo(): Map<String, String?> {
            val map = HashMap<String, String?>()
            var boardPlatform: String? = "unknown"
            try {
                // SystemProperties is reached through reflection and called as a static method
                // with "unknown" as its default. Any failure is swallowed and leaves "unknown" in
                // the map.
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val declaredMethod = systemPropertiesClass.getMethod(
                    "get",
                    String::class.java,
                    String::class.java
                )
                boardPlatform = declaredMethod.invoke(systemPropertiesClass, "ro.board.platform", "unknown") as String?
            } catch (e: Exception) {
            }
            map["boardPlatform"] = boardPlatform
            // MemTotal is read in kB and reported in MB
            var memTotalSize: Long = 0
            var bufferedReader: BufferedReader? = null
            try {
                bufferedReader = BufferedReader(java.io.FileReader("/proc/meminfo"), 8192)
                var readLine = bufferedReader.readLine()
                while (true) {
                    // Lines are read until the first one that contains "MemTotal". If no such line
                    // exists, the size stays 0.
                    if (readLine == null || readLine.contains("MemTotal")) break
                    readLine = bufferedReader.readLine()
                }
                if (readLine != null) {
                    // The second whitespace-separated token is the kB figure, and shl 10 turns it
                    // into bytes. For example, "MemTotal: 3903108 kB" gives 3996782592 bytes.
                    memTotalSize = java.lang.Long.valueOf(readLine.split(Regex("\\s+"))[1]).toLong() shl 10
                }
            } catch (e: Exception) {
            } finally {
                try {
                    bufferedReader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // shr 20 turns bytes into whole MB, rounding down, so 3996782592 bytes becomes "3811".
            // A failed read reports "0".
            map["memoryTotalSize"] = (memTotalSize shr 20).toString()
            return map
        }
    }
}
