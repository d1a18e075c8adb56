/*
 * Hosts a Yoda web view inside a fragment. newInstance packs a LaunchModel and the HalfPageParams
 * into the arguments. onCreate waits for Yoda init and records a failure in yodaDisabled. That
 * flag selects the fallback layout and stops onLazyViewCreated right after super. Otherwise
 * onLazyViewCreated builds a nested or oversea delegate as the controller and takes its web view.
 * It then styles the corners, title bar and window from launchParam and may start an API prefetch,
 * which onDestroyView disposes. Login and logout events reload the current page and notify it
 * through the JS bridge.
 */
package com.velbeno.gifshow.webview.yoda.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import appcontext.AppContextHolder
import com.airbnb.lottie.d
import com.facebook.appevents.n
import android.net.Uri
import com.dalrario.oversea.platform.kswitch.SwitchManager
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.model.ButtonParams
import com.kwai.yoda.model.LaunchModel
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.api.webview.WebViewPlugin
import com.velbeno.gifshow.events.LoginEvent
import com.velbeno.gifshow.events.LogoutEvent
import com.velbeno.gifshow.log.AppUtils2
import com.velbeno.gifshow.webview.yoda.HalfPageParams
import com.velbeno.gifshow.webview.yoda.KwaiWebDownloadListener
import com.velbeno.gifshow.webview.yoda.KwaiYoda
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView
import com.velbeno.gifshow.webview.yoda.widget.RtlYodaWebTitleBar
import com.velbeno.utility.DisplayUtils
import com.velbeno.utility.StringUtils
import com.velbeno.utility.TextUtils
import com.velbeno.utility.plugin.PluginManager
import bridgehost.CmdHandlerHolder
import cookie.CookieParser
import io.reactivex.disposables.Disposable
import app.logging2.YodaLogger2
import nestedweb.NestedWebFragmentDelegate
import org.greenrobot.eventbus.ThreadMode
import app.zendalin.PreloadApiHandler
import app.util7.ActivityContentHelper as LayoutInflateHelper
import app.webview.oversea.OverseaWebFragmentDelegate
import webcontainer.ResourceLoadInfo
import app.webview.oversea.RoundedOutlineProvider
import c50.DraggablePageListener
import app.web.WebUtils.createLaunchModel
import org.greenrobot.eventbus.Subscribe as j

class OverseaWebFragment : OverseaBaseWebFragment(), ResourceLoadInfo {

    /**
     * Holds the running prefetch so onDestroyView can cancel it.
     */
    private var prefetchDisposable: Disposable? = null
    /**
     * Makes the corner setup run once per fragment instance, even if the lazy view is built again.
     */
    private var cornerRadiusApplied = false
    /**
     * Default radius in pixels; replaced by launchParam.corner when that converts to zero or more.
     */
    @JvmField
    var cornerRadius = AppUtils2.getDimensionById(R.dimen.qr)

    /**
     * Preferred over the activity's window for the delegate; the system-bar flag is cleared only
     * through this field, so nothing is cleared while it is null.
     */
    @JvmField
    var window: Window? = null
    var isFullScreen = false

    var yodaDisabled = false
    @JvmField
    var webView: YodaBaseWebView? = null

    private var titleBar: RtlYodaWebTitleBar? = null
    private var titleLayout: RelativeLayout? = null

    /**
     * Attached to the LEFT1 title button in onLazyViewCreated, so it must be set before the view
     * is created.
     */
    var backClickListener: View.OnClickListener? = null

    @JvmField
    var contentLayout: LinearLayout? = null

    /** Set while the page is shown in a draggable half page. */
    @JvmField
    var isDialog = false
    @JvmField
    var inDraggableContainer = false
    @JvmField
    var pageListener: DraggablePageListener? = null

    override fun isFullScreenEnabled(): Boolean {
        return isFullScreen
    }

    private val prefetchManager = PreloadApiHandler()

    /**
     * With no launchParam the page counts as static.
     */
    override fun isStaticPage(): Boolean = launchParam?.isStaticPage ?: true

    override fun onDestroy() {
        super.onDestroy()
        d.setEventBusRegistered(this, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        prefetchDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    /**
     * Returns early without a web view or with an empty current URL. It always reports the URL
     * with "load", but skips reload() when the loginForceNotReload lookup returns "1".
     */
    fun reloadWebView() {
        val wv = webView ?: return
        if (TextUtils.isEmpty(wv.currentUrl)) return
        val uri = Uri.parse(wv.currentUrl)
        wv.onUrlLoading(wv.currentUrl, "load")
        if ("1" != n.queryParameter(uri, "loginForceNotReload")) {
            wv.reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so yodaDisabled is already known to every later lifecycle
        // step; on failure the rest of onCreate is skipped.
        yodaDisabled = !KwaiYoda.waitForInit()
        super.onCreate(savedInstanceState)
        if (yodaDisabled) return
        d.setEventBusRegistered(this, true)
    }

    @j(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        // Events that arrive before the web view exists are ignored.
        if (webView == null) return
        reloadWebView()
        PluginManager.get(WebViewPlugin::class.java).dispatchEventListenerFromJsBridge(
                "loginSucceed", null
        )
    }

    @j(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LogoutEvent) {
        if (webView == null) return
        // The cookie cache is cleared before the reload starts.
        CookieParser.instance.clearCache()
        reloadWebView()
        PluginManager.get(WebViewPlugin::class.java).dispatchEventListenerFromJsBridge(
                "logoutSucceed", null
        )
    }

    override fun onLazyViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onLazyViewCreated(view, savedInstanceState)
        if (yodaDisabled) return

        if (view != null) {
            // A missing launchParam means the non-nested delegate.
            val nested = launchParam?.isNestedWebView ?: false
            val delegate = if(nested) {
                NestedWebFragmentDelegate(window ?: d.activityOf(view.context)?.window, this, true)
            }else{
                OverseaWebFragmentDelegate(window ?: d.activityOf(view.context)?.window, this, true)
            }
            yodaController = delegate
            delegate.setContainerSession(loggerSession)

            yodaController?.run {
                onCreate()
                // Only an OverseaWebView gets the shared prefetch handler and the download
                // listener.
                if (mWebView is OverseaWebView) {
                    val webViewClient = (mWebView as OverseaWebView).mWebViewClient
                    webViewClient?.preloadHandler = prefetchManager

                    (mWebView as OverseaWebView).setDownloadListener(KwaiWebDownloadListener(mWebView))
                }
            }
        }
        d.setEventBusRegistered(this, true)

        // Stays null when no controller was built, and the later web view steps then do nothing.
        webView = yodaController?.mWebView

        webView?.setTag(R.id.yoda_webview_using_in_fragment, true)

        contentLayout = view?.findViewById(R.id.yoda_root)

        titleBar = view?.findViewById(R.id.title_bar)
        titleLayout = view?.findViewById(R.id.title_layout)


        // Example: if dpToPx turns launchParam.corner into 16, the outline uses 16 px and
        // cornerRadius becomes 16; a negative result keeps the dimen default.
        if (!cornerRadiusApplied) {
            launchParam?.let {
                val applyCornerRadius = DisplayUtils.dpToPx(AppContextHolder.getAppContext(), it.corner)
                var applyCornerRadiusInt = cornerRadius
                // Zero counts as a valid radius, so a corner of 0 gives square corners rather than
                // the default.
                if (applyCornerRadius >= 0) {
                    applyCornerRadiusInt = applyCornerRadius.toInt()
                }

                cornerRadius = applyCornerRadiusInt
                cornerRadiusApplied = true

                contentLayout?.apply {
                    outlineProvider =
                            RoundedOutlineProvider(
                                    this,
                                    applyCornerRadiusInt
                            )
                    clipToOutline = true
                }
            }
        }

        launchParam?.let {
            // The title layout is reset to visible on each view creation and hidden only when
            // hideToolbar is set.
            titleLayout?.visibility = View.VISIBLE
            if (it.hideToolbar) {
                titleLayout?.visibility = View.GONE
            }

            // The LEFT1 button gets the back listener, a start margin and its own icon, so the
            // host layout's default back button is overridden.
            val mLeft1Btn = titleBar?.findViewById<ImageView>(ButtonParams.PositionId.LEFT1.mPositionId)
            mLeft1Btn?.setOnClickListener(this@OverseaWebFragment.backClickListener)
            mLeft1Btn?.layoutParams?.let { lp ->
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.marginStart = AppUtils2.getDimensionById(R.dimen.ty)
                }
            }
            mLeft1Btn?.setImageResource(R.drawable.b8u)

            val mTitleBtn =
                    titleBar?.findViewById<TextView>(ButtonParams.PositionId.CENTER.mPositionId)
            mTitleBtn?.setTextAppearance(activity, R.style.a1u)
            mTitleBtn?.visibility = View.VISIBLE
            if (it.hideTitle && mTitleBtn != null) {
                mTitleBtn.visibility = View.GONE
            }
        }



        launchParam?.let {
            if (it.clearSystemBarFlag) {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            if (it.loadWebNoCache) {
                webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
            }
        }

        // Prefetch needs both a registered host and the plugin's prefetch switch; without a
        // launchModel an empty URL is passed.
        if (CmdHandlerHolder.Holder.INSTANCE.host != null
                && PluginManager.get(WebViewPlugin::class.java).isOpenPrefetch) {

            val url = launchModel?.url ?: ""
            prefetchDisposable = prefetchManager.preload(url, webView)
        }

    }

    override fun onCreateLazyView(
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // When Yoda init failed, a different layout is inflated and no web view setup follows.
        val resId = if (yodaDisabled) R.layout.h1 else R.layout.en
        return inflater?.let { LayoutInflateHelper.inflate(it, resId, container, false) }
    }

    companion object {

        /**
         * Process-wide, so cookies are cleared on the first newInstance only, and only if the
         * switch is on then; while it is off the flag stays false and a later call may still
         * clear.
         */
        private var cookieCleared = false

        @JvmStatic
        fun newInstance(params: HalfPageParams): OverseaWebFragment {
            //第一次进入时，清除cookie
            if (!cookieCleared && SwitchManager.INSTANCE.getBoolean("ovserseaYodaClearCookie", false)) {
                try {
                    CookieParser.instance.clearCache()
                } catch (e: Throwable) {
                    YodaLogger2.INSTANCE.info("yodaWebActiivty", "removeCache failed ${e.message}")
                }
                cookieCleared = true
            }

            // The result is ignored here; onCreate waits again and acts on the outcome.
            KwaiYoda.waitForInit()

            val launchModelBuilder = createLaunchModel(params.url)

            launchModelBuilder.setTopBarPosition("fixed")
            launchModelBuilder.setTopBarStyle("none")

            launchModelBuilder.setEnableProgress(params.enableProgress)

            val title = params.title
            // A null or empty title leaves the builder's own title in place.
            if (!android.text.TextUtils.isEmpty(title)) {
                launchModelBuilder.title = title
            }

            val js = params.injectJs
            // A blank script is not injected; otherwise data becomes a one-entry map under "js".
            if (js != null && js.isNotBlank()) {
                launchModelBuilder.data = mapOf("js" to js)
            }


            val model = LaunchModel(launchModelBuilder)

            val fragment = OverseaWebFragment()
            val bundle = Bundle()
            // The base fragment is expected to read these keys back; both a monotonic and a
            // wall-clock time of the request are recorded.
            bundle.putSerializable("model", model)
            bundle.putSerializable("LaunchParam", params)
            bundle.putLong("userIntentRealTime", SystemClock.elapsedRealtime())
            bundle.putLong("userIntentTimestamp", System.currentTimeMillis())
            fragment.arguments = bundle
            return fragment
        }

    }


}
