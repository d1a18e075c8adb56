/*
 * Picks the cache configuration that applies to a page URL and gathers code cache IDs. Two config
 * lists are each loaded lazily from AppEnvInfo.cacheStore on first read. findConfigByUrl searches
 * the primary list, then the stable list, and otherwise falls back to a built-in default.
 * getCodeCacheIds fills a shared set from both lists once and then returns copies of it.
 * CacheConfig is the shape that each stored entry is deserialized into.
 */
package yoda.cache

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.kwai.yoda.helper.YodaSwitchHelper
import env.AppEnvInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import store.CacheStore.StoreOps

object YodaCache {
    /**
     * Loaded once and then kept. While the store is absent the field stays null, so every read
     * tries again, and assigning null forces a reload. The list type is built at runtime so that
     * each element becomes a CacheConfig, and an empty list is the default when the key has no
     * value.
     */
    @JvmStatic
    var xCacheConfigs: List<CacheConfig>? = null
        get() {
            if (field != null) return field
            field = AppEnvInfo.cacheStore?.getValue(
                key = "yoda_x_cache_config2",
                type = TypeToken.getParameterized(List::class.java, CacheConfig::class.java).type,
                defaultValue = ArrayList()
            )
            AppEnvInfo.cacheStore?.addListener(
                key = "yoda_x_cache_config2",
                clazz = CacheConfig::class.java,
                listener = object : StoreOps.OnResponseListener<CacheConfig> {
                    override fun onSuccess(newValue: CacheConfig?) {
                    }

                    override fun onFail() {
                    }

                })
            return field
        }

    /**
     * Loaded the same way as xCacheConfigs but under its own key. Lookups consult it only after
     * the primary list.
     */
    @JvmStatic
    var stableCacheConfigs: List<CacheConfig>? = null
        get() {
            if (field != null) return field
            field = AppEnvInfo.cacheStore?.getValue(
                key = "yoda_stable_x_cache_config",
                type = TypeToken.getParameterized(List::class.java, CacheConfig::class.java).type,
                defaultValue = ArrayList()
            )
            AppEnvInfo.cacheStore?.addListener(
                key = "yoda_stable_x_cache_config",
                clazz = CacheConfig::class.java,
                listener = object : StoreOps.OnResponseListener<CacheConfig> {
                    override fun onSuccess(newValue: CacheConfig?) {
                    }

                    override fun onFail() {
                    }
                })
            return field
        }

    /**
     * Returned when no rule matches or the URL fails to parse. builtIn lets findConfigByUrl tell
     * it apart from stored configs.
     */
    @JvmField
    val defaultConfig = CacheConfig().apply {
        builtIn = true
    }



    @JvmField
    val urlCacheStatus = ConcurrentHashMap<String, Boolean>()

    /**
     * Filled by getCodeCacheIds. As a set, it keeps an ID only once even when several configs list
     * it.
     */
    @JvmField
    val allCodeCacheIds = CopyOnWriteArraySet<String>()

    /**
     * Once the set holds anything, later calls return a copy and never rescan, so configs replaced
     * later are not reflected. Only the high-quality IDs are gathered. Example: primary [a, b] and
     * stable [b, c] give [a, b, c]. If both lists yield nothing, the next call scans again.
     */
    fun getCodeCacheIds(): Array<String> {
        if (allCodeCacheIds.isNotEmpty()) {
            return allCodeCacheIds.toTypedArray()
        }
        xCacheConfigs?.mapNotNull { it.codeCacheHighQualityHyIds }
            ?.filter { it.isNotEmpty() }?.forEach { allCodeCacheIds.addAll(it) }
        stableCacheConfigs?.mapNotNull { it.codeCacheHighQualityHyIds }
            ?.filter { it.isNotEmpty() }?.forEach { allCodeCacheIds.addAll(it) }
        return allCodeCacheIds.toTypedArray()
    }

    fun findConfigByUrl(url: String): CacheConfig {
        // A parse failure ends the lookup with the default config and leaves firstFetchTime
        // untouched.
        val mainUri = try {
            Uri.parse(url)
        } catch (e: Throwable) {
            return defaultConfig
        }

        // The first match wins. Stable configs are tried only if no primary config matched, and
        // the default only if neither list matched.
        val selectedConfig = (xCacheConfigs?.firstOrNull {
            YodaSwitchHelper.c(mainUri, null, it.ruleUrls)
        } ?: stableCacheConfigs?.firstOrNull {
            YodaSwitchHelper.c(mainUri, null, it.ruleUrls)
        } ?: defaultConfig)
        // Set only by the first lookup that returns a stored config. Results that fall back to the
        // default never set it.
        if(firstFetchTime<0&&!selectedConfig.builtIn){
            firstFetchTime= System.currentTimeMillis()
        }
        return selectedConfig
    }
    /**
     * Elvis binds tighter than ||, so each list lookup falls back to false on its own. A null
     * config, or a null list, counts as not found.
     */
    fun hasCodeCacheId(id: String, c: CacheConfig?): Boolean {
        return c?.codeCacheHyIds?.contains(id)?:false || c?.codeCacheHighQualityHyIds?.contains(id) ?: false
    }
    /**
     * -1 means that no stored config has matched yet.
     */
    private var firstFetchTime = -1L

    /**
     * Gson creates this through its no-argument constructor, so a default such as proxyTimeout's
     * 15 stays in place when its key is missing. Properties with private setters are set only by
     * deserialization.
     */
    class CacheConfig {

        /**
         * 启用缓存的Url规则
         */
        @SerializedName("rules_url")
        var ruleUrls: Map<String, List<MutableMap<String, String>>>? = null
            private set

        /**
         * 是否启用api 代理
         */
        @SerializedName("enableApiProxy")
        var enableApiProxy: Boolean? = null
            private set

        /**
         * Js代码执行后的缓存业务ID
         */
        @SerializedName("code_cache_hy_ids")
        var codeCacheHyIds: List<String>? = null
            private set

        /**
         * 优先启用的js缓存业务ID
         */
        @SerializedName("code_cache_high_quality_hy_ids")
        var codeCacheHighQualityHyIds: List<String>? = null
            private set

        /**
         * This flag and the next two have public setters, so other code can change them after
         * loading.
         */
        @SerializedName("concat_main_url")
        var concatMainUrl: Boolean? = null

        @SerializedName("prepare_main_doc")
        var enablePrepareProxy: Boolean? = null

        @SerializedName("intercept_net_proxy")
        var enableInterceptNetProxy: Boolean? = null

        @SerializedName("use_last_code_cache")
        var useLastCodeCache: Boolean? = null
            private set

        @SerializedName("blink_enable")
        var enableBlink: Boolean? = null
            private set

        @SerializedName("blink_only_js")
        var blinkOnlyJs: Boolean? = null
            private set

        @SerializedName("blink_only_once")
        var blinkOnlyOnce: Boolean? = null
            private set

        @SerializedName("need_js_code_cache")
        var needJsCodeCache: Boolean? = null

        @SerializedName("code_cache_enable")
        var enableCodeCache: Boolean? = null
            private set

        /**
         * 主页预连接开关
         */
        @SerializedName("ks_preconnect_main")
        var ksPreConnectMain: Boolean? = null
            private set

        /**
         * 资源域名预连接开关
         */
        @SerializedName("ks_preconnect_source")
        var ksPreConnectSource: Boolean? = null
            private set

        /**
         * 预连接数量
         */
        @SerializedName("ks_preconnect_count")
        var ksPreConnectCount: Long? = null
            private set

        @SerializedName("ks_preconnect_hosts")
        private var ksPreConnectHostList: List<String>? = null
        /**
         * Returns a new mutable copy, so editing it leaves the config unchanged.
         */
        fun getKsPreConnectHostList() = ksPreConnectHostList?.toMutableList()

        @SerializedName("ks_preconnect_hosts_only_no_hy")
        private var ksPreConnectNoHyHostList: List<String>? = null
        fun getKsPreConnectNoHyHostList() = ksPreConnectNoHyHostList?.toMutableList()

        /**
         * 主页DNS预解析开关
         */
        @SerializedName("ks_resolve_dns_main")
        var ksResolveDNSMain: Boolean? = null
            private set

        /**
         * 资源域名DNS预解析开关
         */
        @SerializedName("ks_resolve_dns_source")
        var ksResolveDNSSource: Boolean? = null
            private set

        @SerializedName("ks_resolve_dns_hosts")
        var ksResolveDNSHostList: List<String>? = null
            private set

        /**
         * source获取的proxy timeout时间
         */
        @SerializedName("proxy_timeout")
        var proxyTimeout: Long? = 15L
            private set


        /**
         *  是否启用离线包
         * */
        @SerializedName("enable_offline")
        var offlinenable: Boolean? = null
        @SerializedName("load_data")
        var loadata: Boolean? = null
        @SerializedName("enable")
        var enable: Boolean? = null

        /**
         * 内置的默认配置，不参与序列化
         */
        @Transient
        var builtIn = false
    }
}
