/*
 * Extends the base web view with its own clients, JavaScript bridge, plugin table, cookie
 * injection, user-agent suffix and an edge-swipe back gesture. Both clients are built once and
 * cached, so they keep the hasTitle and cacheWebView values seen at that moment. attach stores the
 * controller and registers the proxy plugin. With cacheWebView set, onDestroy keeps the view alive
 * instead of running the base teardown.
 */
package com.velbeno.gifshow.webview.yoda.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebSettings
import com.kwai.yoda.Yoda
import com.kwai.yoda.YodaWebView
import com.kwai.yoda.bridge.YodaWebChromeClient
import config.ConfigManager
import controller.YodaController
import cookie.CookieParser
import io.reactivex.functions.Consumer
import oversea.OverseaChromeClient
import oversea.OverseaJsBridge
import oversea.OverseaWebViewClient
import plugin.BridgePlugin
import plugin.PluginHost
import plugin.PluginRegistry
import plugin.YodaPlugin
import webcache.WebViewCacheManager
import weblog.Logger
import weboptions.WebViewOptions
import webplugin.ProxyPlugin
import evvetra.YodaWebViewClient

open class OverseaWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    options: WebViewOptions? = null
) : YodaWebView(context, attrs, defStyleAttr, options), PluginHost {
    /**
     * Recorded before dispatch, so event names the observer does not route are still kept here.
     */
    var lastLifeCycleEvent: String? = null
    var yodaController: YodaController? = null
    private var chromeClient: OverseaChromeClient? = null
    var mWebViewClient: OverseaWebViewClient? = null
    var hasTitle: Boolean = true
    var cacheWebView: Boolean = false
    /**
     * X of the latest ACTION_DOWN in raw pixels, read by the swipe check on ACTION_UP.
     */
    private var lastTouchX = 0f

    /**
     * 是否开启侧滑返回
     */
    var enableGoBack = false
    private val pluginRegistry = PluginRegistry()

    /**
     * Runs after the property initializers, so enableGoBack ends up true; instanceCount is shared
     * by all instances and only grows here.
     */
    init {
        instanceCount++
        enableGoBack = true
    }

    /**
     * 在这里配置需要拼接到 WebView UA 当中的字符串；
     *
     * @return User-Agent中插入的字符串
     */
    private fun getUserAgentString(): String {
        // The empty fallback stops string concatenation from appending the text null to the user
        // agent.
        val userAgent = ConfigManager.Holder.getInstance().getUserAgent()
        return userAgent ?: ""
    }

    override fun createLifecycleObserver(): Consumer<String?> {
        return Consumer {
            lastLifeCycleEvent = it
            when (it) {
                "start" -> onStart()
                "stop" -> onStop()
                "resume" -> onResume()
                "pause" -> onPause()
                "destroy" -> onDestroy()
            }
        }
    }

    override fun createWebChromeClient(): YodaWebChromeClient {
        return chromeClient ?: OverseaChromeClient(this, hasTitle).also {
            chromeClient = it
        }
    }

    override fun createWebViewClient(): YodaWebViewClient {
        return mWebViewClient ?: OverseaWebViewClient(this, cacheWebView).also {
            mWebViewClient = it
        }
    }

    override fun initJavascriptBridge() {
        mJavascriptBridge = OverseaJsBridge(this)
    }

    /**
     * The base injection runs first; a null or empty config map of cookie groups stops here.
     */
    override fun injectCookie() {
        super.injectCookie()
        val cookieMap = ConfigManager.Holder.getInstance().getCookies()
        if (cookieMap.isNullOrEmpty()) {
            return
        }
        val cookieStrMap = hashMapOf<String, String>()
        cookieMap["yodaBusiness"]?.let { cookieStrMap.putAll(it) }

        CookieParser.prepareWebView(this)

        // Added after the business group, so a duplicate key takes this group's value: business
        // a=1 and this group a=2 give a=2.
        if (cookieMap["depractedKSCookies"] != null) {
            cookieStrMap.putAll(cookieMap["depractedKSCookies"]!!)
        }
        // The HttpOnly group is written on its own with the true flag; like the merged map,
        // nothing is written when no host parses from the current URL.
        if (cookieMap["depractedKSCookiesHttpOnly"] != null) {
            CookieParser.getHost(getCurrentUrl())?.let { host ->
                CookieParser.setCookies(
                    host,
                    cookieMap["depractedKSCookiesHttpOnly"]!!,
                    true
                )
            }
        }
        CookieParser.getHost(getCurrentUrl())?.let { host ->
            CookieParser.setCookies(host, cookieStrMap)
        }
    }

    override fun onDestroy() {
        if (cacheWebView) {
            WebViewCacheManager.getInstance().report(this, "cacheWebDestroy", "1", false)
            // When caching is on, the view must sit on a MutableContextWrapper or this cast
            // throws; rebasing to the application context lets the view outlive the activity.
            val contextWrapper = context as MutableContextWrapper
            contextWrapper.baseContext = contextWrapper.applicationContext

            Logger.log(0, "CacheWebView", "WebView onDestroy 不释放")

            // Only the origin context and the parent link are dropped; the view object itself is
            // kept.
            originContext = null
            Yoda.get().isDebugToolEnable
            (parent as? ViewGroup)?.removeView(this)
            mWebViewClient?.let {
                if (it.released) {
                    Logger.reset()
                    Logger.setChannel("network")
                    Logger.log(
                        1, "CacheWebView", "load error cause webview.release"
                    )
                }
            }
        } else {
            super.onDestroy()
        }
        yodaController = null
    }

    override fun <T : YodaPlugin?> getPlugin(clazz: Class<T>): T? {
        return pluginRegistry.plugins[clazz] as T?
    }

    override fun attach(controller: YodaController) {
        super.attach(controller)
        this.yodaController = controller
        // Plugins are keyed by class, so each attach replaces the earlier BridgePlugin entry.
        registerPlugin(BridgePlugin::class.java, ProxyPlugin(this))
    }

    override fun setWebSettings(settings: WebSettings) {
        super.setWebSettings(settings)
        //增加自定义UA
        val ua = this.settings.userAgentString + getUserAgentString()
        this.settings.userAgentString = ua
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // A press starting under 20 px from the left edge and released at least 200 px further
        // right requests backOrClose and consumes the event: down at 10, up at 250 gives 240 and
        // fires; down at 30 never fires.
        if (ev == null || !enableGoBack) return super.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> lastTouchX = ev.x
            MotionEvent.ACTION_UP -> {
                if (lastTouchX < 20 && ev.x - lastTouchX >= 200) {
                    managerProvider?.pageActionManager?.onHostRequest("backOrClose")
                    return true
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun <T : YodaPlugin?> registerPlugin(clazz: Class<T>, plugin: T?) {
        pluginRegistry.plugins.put(clazz, plugin)
    }

    companion object {
        var instanceCount = 0
    }
}
