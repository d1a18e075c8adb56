package com.kwai.yoda.helper

import android.net.Uri
import env.AppEnvInfo
import com.google.gson.reflect.TypeToken

/**
 * Url rules of the web container's settings: a rule map names hosts (a host covers its
 * subdomains), each with the path prefixes it covers; a host with no paths covers all its pages.
 */
object YodaSwitchHelper {
    private val RULES_TYPE = object : TypeToken<Map<String, List<Map<String, String>>>>() {}.type

    /** The type a rule map is stored as. */
    @JvmField
    val switchType: java.lang.reflect.Type = RULES_TYPE

    /** The rule map of pages whose web view logs are let through, while none is stored: no page. */
    @JvmField
    val whiteList: Map<String, List<Map<String, String>>> = emptyMap()

    /** The same default, under the name the white list's listener reads. */
    @JvmField
    val allowWhiteList: Map<String, List<Map<String, String>>> = whiteList

    /**
     * Whether uri falls under rules, or under the rule map stored under key when key is given.
     */
    @JvmStatic
    fun c(uri: Uri, key: String? = null, rules: Map<String, List<Map<String, String>>>? = null): Boolean {
        val ruleMap = if (key != null) {
            AppEnvInfo.cacheStore?.getValue(null, key, RULES_TYPE, rules) ?: rules
        } else {
            rules
        }
        val host = uri.host
        if (ruleMap.isNullOrEmpty() || host.isNullOrEmpty()) {
            return false
        }
        val path = uri.path ?: ""
        for ((ruleHost, paths) in ruleMap) {
            if (host != ruleHost && !host.endsWith(".$ruleHost")) {
                continue
            }
            if (paths.isEmpty() || paths.any { path.startsWith(it["path"] ?: "") }) {
                return true
            }
        }
        return false
    }

    /** The form the Java callers use; mask is the compiler's record of the arguments left out. */
    @JvmStatic
    fun c(uri: Uri, key: String?, rules: Map<String, List<Map<String, String>>>?, mask: Int): Boolean = c(uri, key, rules)
}
