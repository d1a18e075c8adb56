package app.hardware

import app.zendalin.PreloadManager
import app.zendalin.ZendaLinApiConfig
import preloadcheck.PreloadUrlChecker

/**
 * Split out of AppContextHolder: whether a web page URL has API responses to preload.
 */
object PreloadUrlMatcher {
        @JvmStatic
        fun isPreloadUrl(url: String): Boolean {
            if (!PreloadUrlChecker.INSTANCE.isSupported(url)) {
                return false
            }
            // The URL must be supported. After that, either a preload query parameter or a
            // registered normalized URL qualifies it.
            if (!AppContextHolder.hasPreloadParam(url)) {
                val apiConfigs: Map<String, ZendaLinApiConfig> = PreloadManager.apiConfigs
                val normalizedUrl = PreloadManager.SingletonHolder.instance.normalizeUrl(url)
                if (!apiConfigs.containsKey(normalizedUrl)) {
                    return false
                }
            }
            return true
        }
}
