/*
 * Hosts a full-screen Yoda web page in an activity that also acts as its own WebContainer.
 * onCreate logs init status, may clear cookies once, and checks that the intent can start Yoda
 * before it continues. It then optionally preloads APIs for the launch URL, registers for bus
 * events and pushes itself onto PageStack, and onDestroy undoes these steps. Login and logout
 * events refresh the page and notify the JS bridge, while page update events re-drive page
 * logging. getPageId and getPageParams both resolve the launch URL through the same fallback chain
 * that onCreate uses.
 */
package com.velbeno.gifshow.webview.yoda

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.ContextMenu
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.core.view.ViewCompat
import com.facebook.appevents.n
import android.net.Uri
import com.dalrario.oversea.platform.kswitch.SwitchManager
import com.kwai.library.widget.popup.toast.Toaster
import com.kwai.yoda.model.LaunchModel
import com.torrotra.snaplaycoin.R
import com.velbeno.bugly.CrashReporter
import com.velbeno.gifshow.api.webview.WebViewPlugin
import com.velbeno.gifshow.events.LoginEvent
import com.velbeno.gifshow.events.LogoutEvent
import com.velbeno.gifshow.events.WebPageUpdatedEvent
import com.velbeno.gifshow.log.LogManagerHolder
import com.velbeno.gifshow.model.response.ResourceReceivedComparator.PromotionActivityPageUrlMapping
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView
import com.velbeno.utility.AppUtils2
import com.velbeno.utility.IntentUtils
import com.velbeno.utility.plugin.PluginManager
import app.draggable.PageStack
import f50.NetworkOptimizerManager
import f50.PreloadApiModel
import g40.ContainerClickOutsideConfig
import g40.ForbidDragParams
import g40.WebContainer
import h50.SaveImageMenuClickListener
import io.reactivex.disposables.Disposable
import abtest.StartupConfig
import k40.CacheWebViewManager
import k40.CacheYodaController
import debug.IpcLogSink
import cookie.CookieParser
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import app.switches2.YodaAbConfig
import t9.EventBusUtils
import v5.AppContextHolder
import w40.DefaultYodaController
import logging.DownloadLogger as WebViewLogger
import x30.DeviceUtils
import org.greenrobot.eventbus.Subscribe

/**
 * As a WebContainer it gives fixed answers: category 1, not a dialog, not half-height. It ignores
 * the drag, click-outside and scroll-view hooks.
 */
open class OverseaWebActivity : OverseaWebBaseActivity(), WebContainer {
  /**
   * Only the WebPageUpdatedEvent handler sets this. Once it is true, every onResume reports the
   * page load again and every later update first reports a leave.
   */
  private var pageLoaded = false

  /**
   * This is true only between onResume and onPause, so page updates that arrive in the background
   * are dropped.
   */
  private var isForeground = false

  /**
   * onCreateYoda hands this same instance to OverseaWebView's client, and onCreate calls preload
   * on it.
   */
  private val preloadApiModel = PreloadApiModel()

  /**
   * This is kept so that onDestroy can dispose a preload that is still pending.
   */
  private var preloadApiDisposable: Disposable? = null

  override fun getUrl(): String {
    // Without a page_uri extra this falls back to a fixed scheme URL.
    return intent?.getStringExtra("page_uri") ?: "ks://overseaYodaWeb"
  }

  override fun close() {
    finish()
  }

  override fun clearDraggableScrollView() {
    // do nothing
  }

  override fun getContainerHeight(): Int {
    // The screen height is converted from pixels to dip because this container fills the screen.
    return AppUtils2.px2dip(this, AppUtils2.getScreenHeight(this))
  }

  override fun forbidWebDrag(params: ForbidDragParams?) {
    // do nothing
  }

  override fun setCloseContainerOnClickOutside(config: ContainerClickOutsideConfig?) {
    // do nothing
  }

  override fun getCategory(): Int {
    return 1
  }

  override fun isHalfContainerStatus(): Boolean {
    return false
  }

  override fun getContainerType(): String {
    return "WebActivity"
  }

  override fun isDialog(): Boolean {
    return false
  }

  override fun sendResumeEvent() {
    // no-op
  }

  override fun getLayoutResId(): Int {
    return R.layout.en
  }

  override fun getPage2(): String {
    return "YODA_WEB_PAGE"
  }

  override fun onStop() {
    super.onStop()
  }

  override fun onDestroy() {
    super.onDestroy()
    preloadApiDisposable?.let {
      if (!it.isDisposed) {
        it.dispose()
      }
    }
    // Detach the network optimizer debug window if it is showing
    val debugWindowController = NetworkOptimizerManager.Holder.INSTANCE.debugWindowController
    val debugWindow = debugWindowController.debugWindow
    // The view is removed only when all three parts are present and attached, and its log text is
    // cleared afterwards.
    if (debugWindow != null && debugWindowController.container != null &&
      ViewCompat.isAttachedToWindow(debugWindow)) {
      debugWindowController.container?.removeView(debugWindowController.debugWindow)
      debugWindowController.debugWindow?.logText?.clear()
    }
    // These two calls mirror the register and push at the end of onCreate.
    EventBusUtils.unregister(this)
    PageStack.Holder.instance.removeAndResume(this)
  }

  override fun onPause() {
    super.onPause()
    isForeground = false
  }

  override fun onFinishedAsTheLastActivity() {
    super.onFinishedAsTheLastActivity()
  }

  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(newBase)
  }

  override fun onResume() {
    super.onResume()
    isForeground = true
    // A page that loaded before the pause is reported again with the same argument 1 that the
    // update handler uses.
    if (pageLoaded) {
      onPageLoaded(1)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: LoginEvent) {
    // The page is refreshed with the new cookies before JavaScript gets loginSucceed.
    updateCookie()
    PluginManager.get(WebViewPlugin::class.java)
      .dispatchEventListenerFromJsBridge("loginSucceed", null)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: LogoutEvent) {
    // All cookies are wiped first, so the reload in updateCookie runs without the old session.
    CookieParser.instance.removeAllCookies()
    updateCookie()
    PluginManager.get(WebViewPlugin::class.java)
      .dispatchEventListenerFromJsBridge("logoutSucceed", null)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: WebPageUpdatedEvent?) {
    // A null event, or an event without a logPage, is ignored.
    val logPage = event?.logPage ?: return
    if (mKwaiPageLogger == null || !isForeground) {
      return
    }
    // The first update after launch reports no leave. Each later update closes the previous record
    // and resets lastState to 0 before it swaps the provider.
    if (pageLoaded) {
      mKwaiPageLogger?.reportLeave()
      mKwaiPageLogger?.lastState = 0
    }
    mKwaiPageLogger?.provider = logPage
    onPageLoaded(1)
    pageLoaded = true
  }

  /**
   * The web view is told about a load of its current URL and then reloaded. runCatching is inline,
   * so a null URL returns from the whole method. Any exception goes to CrashReporter rather than
   * up to the event handler.
   */
  private fun updateCookie() {
    val webView = yodaController?.webView
    webView?.let { webView ->
      runCatching {
        if (webView.url == null) {
          return
        }
        webView.onUrlLoading(webView.url, "load")
        // Pages can opt out of the reload with loginForceNotReload=1
        if ("1" != n.queryParameter(Uri.parse(webView.url), "loginForceNotReload")) {
          webView.reload()
        }
      }.exceptionOrNull()?.let {
        CrashReporter.logException(it)
      }
    }
  }

  override fun onCreateYoda() {
    // Only an isCache extra that is true picks the cache controller; a missing extra or false
    // gives the default one.
    val isCache = intent?.getBooleanExtra("isCache", false) == true
    if (isCache) {
      yodaController = CacheYodaController(this)
      CacheWebViewManager.log(0, "CacheWebView", "onCreateYoda")
      val jsonObject = JSONObject()
      try {
        jsonObject.apply {
          // isHit records whether a cached web view exists at the moment this activity creates its
          // controller.
          put("isHit", CacheWebViewManager.cachedWebView != null)
        }
        LogManagerHolder.logManager.logEvent("cache_webview_hit", jsonObject.toString())
      } catch (e: JSONException) {
        e.printStackTrace()
      }
    } else {
      yodaController = DefaultYodaController(this)
    }
    // The session is attached and page_show is recorded before controller.onCreate runs.
    yodaController.setContainerSession(mContainerSession)
    mContainerSession?.logger?.recordLoadEvent("page_show", null, null)
    yodaController?.let { controller ->
      controller.onCreate()
      controller.webView?.let { webView ->
        registerForContextMenu(webView)
        webView.setTag(R.id.yoda_webview_using_in_fragment, false)
      }
      // Only an OverseaWebView gets the shared preload model and the download listener; other web
      // view types get neither.
      if (yodaController.webView is OverseaWebView) {
        (yodaController.webView as OverseaWebView).mWebViewClient?.preloadApiModel = preloadApiModel
        (yodaController.webView as OverseaWebView).setDownloadListener(KwaiWebDownloadListener(controller.webView))
      }
    }
  }

  override fun getPageId(): Int {
    val intent = intent
    // The URL comes from the LaunchModel's url, else the url extra, else the url query parameter
    // of the intent data. Without an intent it is the empty string.
    val url = if (intent == null) {
      ""
    } else {
      val model = IntentUtils.getSerializableExtra(intent, "model")
      if (model is LaunchModel) {
        model.url
      } else {
        intent.getStringExtra("url") ?: AppContextHolder.getQueryParameter(intent.data, "url")
      }
    }
    // The key is recorded as accessed before it is read. A missing preference yields the string
    // "null".
    StartupConfig.accessedKeys.add("promotionActivityPageUrlMapping")
    val mappingJson = StartupConfig.preferences.getString("promotion_url_mapping", "null")
    // The parsed mapping is cached together with the json it came from
    val promotionActivityPageUrlMapping = if (!mappingJson.isNullOrEmpty()) {
      val cached = StartupConfig.promotionMappingCache
      if (cached != null && mappingJson == cached.first) {
        cached.second as PromotionActivityPageUrlMapping?
      } else {
        (aegon.chrome.base.i_2.fromJson(mappingJson, PromotionActivityPageUrlMapping::class.java)
          as PromotionActivityPageUrlMapping?).also {
          StartupConfig.promotionMappingCache = Pair.create(mappingJson, it)
        }
      }
    } else {
      null
    }
    // The invitor list is checked first, so a URL in both lists gives 137 and a URL only in the
    // creator list gives 136. Any other URL, or a null mapping, gives 7.
    if (promotionActivityPageUrlMapping?.mInvitorPromotionUrls?.contains(url) == true) {
      return 137
    } else if (promotionActivityPageUrlMapping?.mCreatorPromotionUrls?.contains(url) == true) {
      return 136
    }
    return 7
  }

  override fun getPageParams(): String {
    val intent = intent
    val loadUrl = if (intent == null) {
      ""
    } else {
      val model = IntentUtils.getSerializableExtra(intent, "model")
      if (model is LaunchModel) {
        model.url
      } else {
        intent.getStringExtra("url") ?: AppContextHolder.getQueryParameter(intent.data, "url")
      }
    }
    // For example, url X with loadUrl Y gives "X?loadUrl=Y". loadUrl is inserted exactly as
    // resolved.
    return "${url}?loadUrl=${loadUrl}"
  }

  private fun showUrl(pageUrl: String?) {
  }

  override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
    super.onCreateContextMenu(menu, v, menuInfo)
    // Only image hits with a valid URL add the save-image item. Other long presses keep whatever
    // super added.
    if (v is WebView) {
      val result = v.hitTestResult
      if (result.type == WebView.HitTestResult.IMAGE_TYPE ||
        result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
        val imageUrl = result.extra
        if (URLUtil.isValidUrl(imageUrl)) {
          menu?.add(R.string.e1a)
            ?.setOnMenuItemClickListener(SaveImageMenuClickListener(imageUrl, this))
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Init status is logged before the readiness check, so launches that are refused are still
    // reported.
    uploadYodaInit()
    // Each early exit calls super.onCreate before finish, which Android requires of every
    // activity.
    if (!KwaiYoda.isReady()) {
      super.onCreate(savedInstanceState)
      Toaster.makeCustomRes(R.string.a67)
      finish()
      return
    }

    // The clearing runs only while the cookiesCleared flag is false and the switch is on. The flag
    // is set even if removal threw, so a failure is not retried.
    if (!androidx.navigation.fragment.b_2.cookiesCleared &&
      SwitchManager.instance.getBoolean("ovserseaYodaClearCookie", false)) {
      runCatching {
        CookieParser.instance.removeAllCookies()
      }.exceptionOrNull()?.let {
        WebViewLogger.logger.info("yodaWebActiivty", "removeCache failed ${it.message}")
      }
      androidx.navigation.fragment.b_2.cookiesCleared = true
    }
    // Creation needs an intent, an available WebView and a non-null model extra. Any throwable
    // during the check counts as false.
    val canCreateYoda = try {
      val intent = intent
      intent != null && com.airbnb.lottie.d.isWebViewAvailable() &&
        IntentUtils.getSerializableExtra(intent, "model") != null
    } catch (e: Throwable) {
      false
    }
    val intent = intent
    val yodaUrl = if (intent != null) {
      val model = IntentUtils.getSerializableExtra(intent, "model")
      if (model is LaunchModel) {
        model.url
      } else {
        intent.getStringExtra("url") ?: AppContextHolder.getQueryParameter(intent.data, "url")
      }
    } else {
      ""
    }
    // The URL is recorded before the canCreateYoda check, so refused launches log it too. A null
    // URL is recorded as "null".
    IpcLogSink.record("url", yodaUrl.toString())
    if (!canCreateYoda) {
      super.onCreate(savedInstanceState)
      finish()
      return
    }
    super.onCreate(savedInstanceState)
    showUrl(yodaUrl)
    val prefetch =
      PluginManager.get(WebViewPlugin::class.java).isOpenPrefetch()
    // With prefetch on, the resolved URL is preloaded into the current web view, and the
    // disposable is kept for onDestroy.
    if (prefetch) {
      preloadApiDisposable = preloadApiModel.preload(yodaUrl, yodaController.webView)
    }
    EventBusUtils.register(this)
    val webView = yodaController.webView
    webView?.let {
      com.facebook.datasource.f_2.setPhysicalBackBehavior(
        it, "none")
    }
    // The push comes last and is matched by removeAndResume in onDestroy.
    PageStack.Holder.instance.push(this)
  }

  /**
   * Three flags are sent as one JSON event under yoda_init_status.
   */
  private fun uploadYodaInit() {
    val jsonObject = JSONObject()
    jsonObject.put("isInit", KwaiYoda.initialized)
    jsonObject.put("isLowDevice", DeviceUtils.isLowDevice())
    jsonObject.put("isOptAb", YodaAbConfig.isOptAb)
    LogManagerHolder.logManager.logEvent("yoda_init_status", jsonObject.toString())
  }
}
