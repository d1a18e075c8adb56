/*
 * Base web fragment that owns a web controller and a logging session, and forwards fragment
 * lifecycle calls to the controller. The controller is not created here. Subclasses assign
 * yodaController, and until then every forward is a no-op through the safe call. onCreate reads
 * the launch params and model from arguments, opens a WebViewSession, tags it with shell type,
 * class name and URL, and records load events. It then writes the page-start times back into the
 * same arguments Bundle.
 */
package com.velbeno.gifshow.webview.yoda.fragment

import android.os.Bundle
import android.os.SystemClock
import com.kwai.yoda.model.LaunchModel
import com.velbeno.gifshow.lazy.LazyInitSupportedFragment
import com.velbeno.gifshow.webview.yoda.HalfPageParams
import webview.session.WebViewSession
import webhost.BaseWebController as WebController

abstract class OverseaBaseWebFragment: LazyInitSupportedFragment() {

    var yodaController: WebController? = null
    var loggerSession: WebViewSession? = null

    var launchParam: HalfPageParams? = null

    var launchModel: LaunchModel? = null

    override fun onDestroy() {
        super.onDestroy()
        yodaController?.onDestroy()
        // Cleared after destroy so later callbacks never reach a destroyed controller.
        yodaController = null
    }

    override fun onPause() {
        super.onPause()
        yodaController?.onPause()
    }

    override fun onResume() {
        // Both branches call super; the controller's onResume is forwarded only once lazy init is
        // done.
        if (isLazyInitDone) {
            super.onResume()
            yodaController?.onResume()
        } else {
            super.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        yodaController?.onStart()
    }

    override fun onStop() {
        super.onStop()
        yodaController?.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchParam = arguments?.getSerializable("LaunchParam") as HalfPageParams?
        launchModel = arguments?.getSerializable("model") as LaunchModel?

        //init session
        loggerSession = WebViewSession()
        loggerSession?.logger?.webViewInfo?.shellType = "fragment"
        loggerSession?.logger?.webViewInfo?.shellName = javaClass.simpleName

        // A missing model logs an empty URL.
        val url = launchModel?.url ?: ""
        loggerSession?.logger?.setWebViewUrlInfo(url, "")

        val userIntentTimestamp = arguments?.getLong("userIntentTimestamp", 0) as Long
        // 0 is the default when the key is absent, so user_click is recorded only when a caller
        // supplied a timestamp.
        if (userIntentTimestamp > 0) {
            loggerSession?.logger?.recordLoadEvent(
                "user_click", userIntentTimestamp, null
            )
        }
        val pageStartTimestamp = System.currentTimeMillis()
        // elapsedRealtime is monotonic, unlike currentTimeMillis, so it stays usable for durations
        // if the wall clock changes.
        val pageStartRealTime = SystemClock.elapsedRealtime()
        loggerSession?.logger?.recordLoadEvent(
            "page_start",
            pageStartTimestamp,
            null
        )

        // Written into the fragment's own arguments so later stages can read when the page
        // started.
        arguments?.putLong("pageStartTimestamp", pageStartTimestamp)
        arguments?.putLong("pageStartRealTime", pageStartRealTime)
    }
}
