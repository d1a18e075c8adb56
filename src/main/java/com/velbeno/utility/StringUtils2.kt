/*
 * Static string helpers: null-safe conversion, IPv4 text checking and index-based ${n} placeholder
 * filling. The resource-string methods apply that filling to text loaded from a Context, by
 * default from AppContextHolder.
 */
package com.velbeno.utility

import android.content.Context
import android.text.TextUtils
import java.util.HashMap
import java.util.regex.Pattern

object StringUtils2 {


    const val ZERO = 0

    private val formatMap = HashMap<String, String>()

    @JvmStatic
    fun toSafeString(obj: Any?): String {
        return obj?.toString() ?: ""
    }

    @JvmStatic
    fun isIpv4Address(input: String?): Boolean {
        if (input.isNullOrEmpty()) {
            return false
        }

        // The pattern fixes four dot-separated groups of one to three digits, so toInt below
        // cannot fail; the range check then rejects a group such as 256 in 256.1.1.1.
        var valid = Pattern.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}", input.trim { it <= ' ' })
        if (valid) {
            val parts = input.trim { it <= ' ' }.split(Regex("\\."))
            for (s in parts) {
                val d = s.toInt()
                if (d > 255) {
                    valid = false
                    break
                }
            }
        }

        return valid
    }

    // Replaces each ${index} placeholder with the argument at that index
    @JvmStatic
    fun fillPlaceholders(input: String, vararg params: Any?): String {
        var result = input
        // Indices are replaced in order, so "${0}-${1}" with 7 and null gives "7-"; placeholders
        // with no matching argument stay as written.
        params.toList().forEachIndexed { index, item ->
            result = result.replace("\${$index}", toSafeString(item))
        }
        return result
    }

    @JvmStatic
    fun joinTokens(delimiter: CharSequence, tokens: Iterable<*>): String {
        return TextUtils.join(delimiter, tokens)
    }

    @JvmStatic
    fun getFormattedString(resId: Int, vararg params: Any?): String {
        val context = AppContextHolder.appContext
        return getFormattedStringWithContext(context, resId, *params)
    }

    @JvmStatic
    fun getFormattedStringWithContext(context: Context, resId: Int, vararg params: Any?): String {
        // The resource text gets the same replacement as fillPlaceholders; getString throws if
        // resId is not a string resource.
        val input = context.getString(resId)
        var result = input
        params.toList().forEachIndexed { index, item ->
            result = result.replace("\${$index}", toSafeString(item))
        }
        return result
    }
}
