/*
 * Implements the JavaScript bridge methods of the "component" namespace. Each method takes a
 * bridge context, optional parameters and a callback, and reports either a result or an error code
 * back to the page. Most methods act on one of three sources: the page on top of
 * WebContainerStack, the activity returned by the host interface, or the web view and host view
 * carried by the bridge context. Country codes come from stored preferences or from
 * SelectCountryActivity through SelectCountryCallback, while web config reads and writes go
 * through the WebConfigStore singleton. URL loads are posted to the main-thread handler in
 * LoadUrlRunnable, and the callback does not wait for them.
 */
package com.velbeno.gifshow.webview.bridge

import aegon.chrome.base.o_2
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.widget.e_2
import androidx.fragment.app.Fragment
import abtest.DefaultPreferenceHelper
import abtest.WebPreferenceHelper
import app.device.DeviceInfo2
import com.facebook.datasource.f_2
import com.kwai.yoda.bridge.YodaBaseWebView
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.Gsons
import com.velbeno.gifshow.activity.SelectCountryActivity
import com.velbeno.gifshow.api.webview.WebViewPlugin
import com.velbeno.gifshow.init.country.CountryCodeFetcher
import com.velbeno.gifshow.webview.WebConfigStore
import com.velbeno.gifshow.webview.api.IRequestDisallowInterceptTouchEvent
import com.velbeno.gifshow.webview.yoda.HalfPageParams
import com.velbeno.gifshow.webview.yoda.OverseaWebActivity
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult
import com.velbeno.gifshow.webview.yoda.fragment.dialog.events.ExpandHalfWebEvent
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView
import com.velbeno.utility.ProcessStats
import com.velbeno.utility.plugin.PluginManager
import com.velbeno.utility.singleton.Singleton
import app.draggable.PageStack as WebContainerStack
import split.manager.SplitModuleManager
import split.PluginType
import g40.ContainerClickOutsideConfig
import g40.ForbidDragParams
import halfpage.HalfPageHost
import halfpage.VisibilityFragment
import bridgeparams.DisallowInterceptParams
import bridgeparams.ForceBackParams
import bridgeparams.PasteboardParams
import bridgeparams.SubmitDataParams
import app.core.source.FragmentBridgeContext
import containerresult.ContainerTypeResult
import containerresult.EmbeddedShowResult
import containerresult.HalfContainerStatus
import app.model3.OpenCctParams
import app.browser.CustomTabsLauncher
import kotlin.Pair as KeyValuePair
import app.bridge.core.BridgeCallback
import evvetra.EvveTraContext
import webconfig.EnvTagsParams
import webconfig.WebConfigParams
import app.location.CountryCodeResult
import bridge.BridgeCallNode
import bridge.BridgeResult
import bridgeargs.BridgeArgUtil
import appcontext.AppContextHolder
import com.velbeno.utility.Handlers as MainThreadExecutor
import app.util7.ResourceUtils as ResourceUtil
import kotlin.jvm.internal.Ref.ObjectRef as MutableRef
import downloader.ApkDownloader
import activityresult.ActivityResultCallback
import org.json.JSONException
import java.util.Objects

class PlatformBridgeModuleImpl : PlatformBridgeModule {
    /**
     * Namespace reported to the bridge for every method in this class.
     */
    override fun getNameSpace(): String = "component"

    override fun clearDraggableScrollView(
        bridgeContext: BridgeCallNode,
        callback: BridgeCallback<JsSuccessResult>
    ) {
        // Only the topmost page of the stack is cleared. With an empty stack nothing is cleared,
        // but the callback path below still runs.
        WebContainerStack.Holder.instance.current()?.also {
            it.clearDraggableScrollView()
        }
        e_2.answerSuccess(callback)
    }

    override fun exitWebView(bridgeContext: BridgeCallNode, callback: BridgeCallback<JsSuccessResult>) {
        // This acts on whatever activity the host reports as current, not on one taken from
        // bridgeContext. A null activity is skipped.
        DeviceInfo2.getHostInterface().currentActivity.also { activity ->
            activity?.finish()
        }
        e_2.answerSuccess(callback)
    }

    override fun getCurrentContainerType(
        bridgeContext: BridgeCallNode, callback: BridgeCallback<ContainerTypeResult>,
    ) {
        val webPage = WebContainerStack.Holder.instance.current()
        // With no page on the stack, the type string UNKNOWN is sent as a success instead of an
        // error.
        if (webPage == null) {
            callback.onSuccess(ContainerTypeResult("UNKNOWN"))
        } else callback.onSuccess(ContainerTypeResult(webPage.getContainerType()))
    }

    override fun isHalfContainerStatus(
        bridgeContext: BridgeCallNode, callback: BridgeCallback<HalfContainerStatus>,
    ) {
        // Unlike getCurrentContainerType, an empty stack here yields error -1.
        val webPage = WebContainerStack.Holder.instance.current()
        if (webPage != null) {
            val data = HalfContainerStatus()
            // The page receives the half state as 1 or 0, together with the height of the same top
            // page.
            if (webPage.isHalfContainerStatus) {
                data.setHalf(1)
            } else {
                data.setHalf(0)
            }
            data.setHeight(webPage.getContainerHeight())
            callback.onSuccess(data)
        } else callback.onError(-1, "no web page", null)
    }

    override fun isPlayerReady(bridgeContext: BridgeCallNode, callback: BridgeCallback<JsSuccessResult>) {
        // Readiness is decided solely by whether the krn_ks_player split is installed.
        if (SplitModuleManager.isInstalled(PluginType.krn_ks_player)) {
            e_2.answerSuccess(callback)
        } else callback.onError(-1, "no this split,please checkPlayerSplit", null)
    }

    /**
     * Lets a country-code fetch write into the same refs that getCurrentCountryCode reads. The
     * listener receives the name first and the code second, and stores each in its matching ref.
     */
    class CountryCodeFetchedListener(
        private val countryCode: MutableRef<String>,
        private val countryName: MutableRef<String>
    ) : CountryCodeFetcher.OnCountryCodeFetchedListener {
        override fun onCountryCodeFetched(country: String?, code: String?) {
            countryCode.element = code
            countryName.element = country
        }
    }

    /**
     * Turns the SelectCountryActivity result into a CountryCodeResult for the waiting JS callback.
     * Any outcome other than RESULT_OK with data, including a cancel, becomes error 999001.
     */
    class SelectCountryCallback(private val callback: BridgeCallback<CountryCodeResult>) :
        ActivityResultCallback {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                // The first character is dropped and remaining plus signs are removed below, so an
                // extra of "+86" ends up as "86".
                val code = data.getStringExtra("COUNTRY_CODE")?.substring(1)
                val name = data.getStringExtra("COUNTRY_NAME")
                val result = CountryCodeResult()
                result.mResult = 1
                result.mCountryCode = code?.replace("+", "")
                result.mCountryName = name
                callback.onSuccess(result)
            } else {
                callback.onError(999001, ResourceUtil.getString(R.string.eib), null)
            }
        }
    }

    override fun selectCountryPhoneCode(
        bridgeContext: BridgeCallNode, callback: BridgeCallback<CountryCodeResult>,
    ) {
        val activity = DeviceInfo2.getHostInterface().currentActivity
        val intent = Intent(activity, SelectCountryActivity::class.java)
        val activityCallback = SelectCountryCallback(callback)
        // Only an OverseaWebActivity can route the result back through startActivityForCallback,
        // using request code 1. Any other activity gets error -1 and nothing is launched.
        if (activity is OverseaWebActivity) {
            activity.startActivityForCallback(
                intent,
                1,
                activityCallback
            )
        } else {
            callback.onError(-1, "activity not match", null)
            return
        }
        // Reached only after a launch, so the transition animations apply only when
        // SelectCountryActivity was started.
        activity?.overridePendingTransition(R.anim.`as`, R.anim.al)
    }

    override fun getCurrentCountryCode(
        bridgeContext: BridgeCallNode,
        callback: BridgeCallback<CountryCodeResult>
    ) {
        val activity = DeviceInfo2.getHostInterface().currentActivity
        // Refs let CountryCodeFetchedListener overwrite these values from its callback.
        val countryCode = MutableRef<String>()
        // Each key is added to DefaultPreferenceHelper.keys before it is read, and a missing entry
        // reads as an empty string.
        DefaultPreferenceHelper.keys.add("LastUserCountryCode")
        countryCode.element = DefaultPreferenceHelper.preferences
            .getString("LastUserCountryCode", "")
        val countryName = MutableRef<String>()
        DefaultPreferenceHelper.keys.add("LastUserCountryName")
        countryName.element = DefaultPreferenceHelper.preferences
            .getString("LastUserCountryName", "")
        // A fetch is started only when no code is stored. The checks below use whatever the refs
        // hold at that point.
        if (TextUtils.isEmpty(countryCode.element)) {
            CountryCodeFetcher(activity, CountryCodeFetchedListener(countryCode, countryName))
        }
        // Plus signs are stripped, so a stored "+1" is returned as "1". An empty code after this
        // becomes error 999001.
        countryCode.element = countryCode.element.replace("+", "")
        if (!TextUtils.isEmpty(countryCode.element)) {
            val result = CountryCodeResult()
            result.mResult = 1
            result.mCountryCode = countryCode.element
            result.mCountryName = countryName.element
            callback.onSuccess(result)
        } else {
            callback.onError(999001, ResourceUtil.getString(R.string.eib), null)
        }
    }

    /**
     * Performs no check of its own; the split installation test lives in isPlayerReady.
     */
    override fun checkPlayerSplit(bridgeContext: BridgeCallNode, callback: BridgeCallback<JsSuccessResult>) {
        e_2.answerSuccess(callback)
    }

    override fun getWebConfig(param: WebConfigParams?, callback: BridgeCallback<JsSuccessResult>) {
        // A blank or missing key is rejected with 999003 before the store is touched.
        if (com.velbeno.utility.TextUtils.h(param?.mKey)) {
            callback.onError(999003, "param empty", null)
            return
        }
        val key = param?.mKey
        var value: String? = ""
        val store = Singleton.get(WebConfigStore::class.java)
        // loadWebConfig runs before each lookup. A key absent from the map leaves value as "", so
        // the page still gets result 1, with an empty message.
        if (!TextUtils.isEmpty(key)) {
            store.loadWebConfig()
            if (store.webConfigMap.containsKey(key)) {
                value = store.webConfigMap[key]
            }
        }
        val result = JsSuccessResult()
        result.mResult = 1
        result.mMessage = value
        callback.onSuccess(result)
    }

    override fun isEmbeddedShow(bridgeContext: BridgeCallNode, callback: BridgeCallback<JsSuccessResult>) {
        // The fragment is stored under KEY_OUT_FRAGMENT, on the web view for an EvveTraContext and
        // on the host view for a FragmentBridgeContext. Any other context type ends with error -1.
        val fragment: Fragment? = when (bridgeContext) {
            is EvveTraContext -> BridgeArgUtil.getArg("KEY_OUT_FRAGMENT", bridgeContext.webView) as? Fragment
            is FragmentBridgeContext -> BridgeArgUtil.getArg("KEY_OUT_FRAGMENT", bridgeContext.getHostView()) as? Fragment
            else -> {
                callback.onError(-1, "bridgeContext not match", null)
                return
            }
        }
        if (fragment == null) {
            callback.onError(-1, "fragment is null", null)
            return
        }
        // Only a VisibilityFragment exposes isVisibleToUser, and that flag is returned as the
        // embedded-show result.
        if (fragment !is VisibilityFragment) {
            callback.onError(-1, "fragment don't have isVisibleToUser field", null)
            return
        }
        var isEmbedResult = fragment.isVisibleToUser
        callback.onSuccess(EmbeddedShowResult(isEmbedResult))
    }

    override fun setWebConfig(param: WebConfigParams?, callback: BridgeCallback<JsSuccessResult>) {
        // A blank key fails here with 999000, whereas getWebConfig uses 999003.
        if (com.velbeno.utility.TextUtils.h(param?.mKey)) {
            callback.onError(999000, "param empty", null)
            return
        }
        val key = param?.mKey
        val value = param?.mValue
        val store = Singleton.get(WebConfigStore::class.java)
        if (!TextUtils.isEmpty(key)) {
            store.loadWebConfig()
            // A null or empty value is stored as "" rather than removing the key, so later
            // getWebConfig calls return "" for it.
            if (TextUtils.isEmpty(value)) {
                store.webConfigMap.put(key, "")
            } else {
                store.webConfigMap.put(key, value)
            }
            // The whole map is serialized to JSON and saved under webConfigKey, so every entry is
            // persisted, not only the one just changed.
            val json = Gsons.gson.toJson(store.webConfigMap)
            o_2.putString(WebPreferenceHelper.preferences, "webConfigKey", json)
        }
        e_2.answerSuccess(callback)
    }

    override fun loadNewUrlHalfPage(
        bridgeContext: BridgeCallNode, params: HalfPageParams?, callback: BridgeCallback<JsSuccessResult>,
    ) {
        if (AppContextHolder.isEmpty(params?.url)) return
        // The fragment is built from the same params. When the current activity is a HalfPageHost,
        // it is attached there before the tag and show calls below.
        val fragment = PluginManager.get(WebViewPlugin::class.java).createDraggableFragment(params)
        val host = DeviceInfo2.getHostInterface().currentActivity
        if (host is HalfPageHost) {
            host.attachHalfPage(fragment)
        }
        fragment.c = fragment.getTag()
        fragment.v(host?.supportFragmentManager, fragment.c)
        callback.onSuccess(JsSuccessResult())
    }

    override fun requestDisallowAncestorInterceptTouchEvent(
        bridgeContext: BridgeCallNode,
        params: DisallowInterceptParams,
        callback: BridgeCallback<JsSuccessResult>
    ) {
        // The target view is looked up under KEY_DISALLOW_ANCESTOR_INTERCEPT, the same way
        // isEmbeddedShow finds its fragment.
        val view: IRequestDisallowInterceptTouchEvent? = when (bridgeContext) {
            is EvveTraContext -> {
                BridgeArgUtil.getArg("KEY_DISALLOW_ANCESTOR_INTERCEPT", bridgeContext.webView) as? IRequestDisallowInterceptTouchEvent
            }
            is FragmentBridgeContext -> BridgeArgUtil.getArg("KEY_DISALLOW_ANCESTOR_INTERCEPT", bridgeContext.getHostView()) as? IRequestDisallowInterceptTouchEvent
            else -> {
                callback.onError(-1,  "bridgeContext not match", null)
                return
            }
        }
        if (view == null) {
            callback.onError(-1,  "viewPager is null", null)
            return
        }
        // The flag is inverted: interceptTouchEvent true disables touch events on the view, and
        // false enables them.
        view.setEnableTouchEvent(!params.getInterceptTouchEvent())
        callback.onSuccess(JsSuccessResult())
    }

    override fun submitData(bridgeContext: BridgeCallNode, params: SubmitDataParams?, callback: BridgeCallback<JsSuccessResult>) {
       // Both params and its data must be present, which is what the data!! calls below rely on.
       if (params == null || params.getData() == null) {
           callback.onError(-1, "param empty", null)
           return
       }
        val activity = DeviceInfo2.getHostInterface().currentActivity
        // For captcha, the token becomes the activity result and the activity finishes. For
        // video_tutorials, the record source is set as the result but the activity stays open. Any
        // other type changes nothing.
        if ("captcha" == params.getType()) {
            val intent = Intent()
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, params.getData()!!.getToken())
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        } else if ("video_tutorials" == params.getType()) {
            val intent = Intent()
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, params.getData()!!.getRecordSource())
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        e_2.answerSuccess(callback)
    }


    override fun forceBack(bridgeContext: EvveTraContext, params: ForceBackParams?, callback: BridgeCallback<JsSuccessResult>) {
        // Only an OverseaWebView is affected, and a null enable flag is treated as false.
        if (params == null) return
        val webView = bridgeContext.webView
        if (webView is OverseaWebView) {
            webView.enableGoBack = params.getEnable() ?: false
            if (webView.enableGoBack) {
                f_2.setPhysicalBackBehavior((webView), "none")
            } else {
                f_2.setPhysicalBackBehavior((webView), "default")
            }
        }
    }

    override fun hasenvtags(bridgeContext: BridgeCallNode, params: EnvTagsParams?,
                            callback: BridgeCallback<JsSuccessResult>) {
        val activity = DeviceInfo2.getHostInterface().currentActivity ?: return
        // Success needs both params and a present env tag for its identifier; otherwise the call
        // fails with error 999002.
        if (params != null && ProcessStats.hasEnvTag(params.mIdentifier)) {
            e_2.answerSuccess(callback)
        } else {
            callback.onError(999002, ResourceUtil.getString(R.string.eib), null)
        }
    }

    override fun liveAccess(bridgeContext: BridgeCallNode, result: BridgeResult?, callback: BridgeCallback<JsSuccessResult>) {
        val activity = DeviceInfo2.getHostInterface().currentActivity
        // An mResult of 1 maps to RESULT_OK and any other value to RESULT_CANCELED. The activity
        // finishes in both cases, with no result data.
        if (result != null) {
            if (result.mResult == 1) {
                activity?.setResult(Activity.RESULT_OK, null)
            } else {
                activity?.setResult(Activity.RESULT_CANCELED, null)
            }
            activity?.finish()
        }
    }

    @Throws(JSONException::class)
    override fun openCCT(
        bridgeContext: BridgeCallNode,
        params: OpenCctParams?,
        callback: BridgeCallback<JsSuccessResult>
    ) {
        if (params == null || params.url == null) {
            Objects.toString(params)
            return
        }

        // The whole params object goes to the launcher; only a non-null url is checked here.
        CustomTabsLauncher().openInCustomTab(params)
        callback.onSuccess(JsSuccessResult())
    }

    override fun pasteboard(bridgeContext: BridgeCallNode, params: PasteboardParams?, callback: BridgeCallback<JsSuccessResult>) {
        // Copying happens only when an activity is current. A missing params object or paste
        // string reaches copyToClipboard as null.
        if (DeviceInfo2.getHostInterface().currentActivity != null) {
            val pasteString = params?.getMParam()?.getMPasteString()
            val activity = DeviceInfo2.getHostInterface().currentActivity
            ApkDownloader.copyToClipboard(activity!!, pasteString)
        }
        e_2.answerSuccess(callback)
    }

    override fun expandHalfPage(bridgeContext: BridgeCallNode, params: HalfPageParams?, callback: BridgeCallback<JsSuccessResult>) {
        if (params != null){
            // Posted on the default EventBus; the event's flag is true only when launchType is 0.
            org.greenrobot.eventbus.EventBus.getDefault().post(ExpandHalfWebEvent(params.launchType == 0))
        }
        e_2.answerSuccess(callback)
    }

    override fun forbidWebDrag(bridgeContext: BridgeCallNode, params: ForbidDragParams?,
                               callback: BridgeCallback<JsSuccessResult>) {
        // Only the topmost page is configured, and an empty stack changes nothing.
        WebContainerStack.Holder.instance.current()?.apply {
            forbidWebDrag(params)
        }
        e_2.answerSuccess(callback)
    }

    override fun setCloseContainerOnClickOutside(bridgeContext: BridgeCallNode,
                                                 config: ContainerClickOutsideConfig?, callback: BridgeCallback<JsSuccessResult>) {
        // Same rule as forbidWebDrag: only the topmost page receives the config.
        WebContainerStack.Holder.instance.current()?.apply {
            setCloseContainerOnClickOutside(config)
        }
        e_2.answerSuccess(callback)
    }

    override fun loadUri(bridgeContext: BridgeCallNode, uri: String, newTask: Boolean, callback: BridgeCallback<JsSuccessResult>) {
        // The intent carries only data and no component, so Android resolves the handler from the
        // URI. FLAG_ACTIVITY_NEW_TASK is added only on request, and a null context skips the
        // launch.
        val intent = Intent()
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setData(Uri.parse(uri))
        val context = bridgeContext.getContext()
        context?.startActivity(intent)
        e_2.answerSuccess(callback)
    }

    /**
     * Reads the ref only when run() executes on the main thread. A non-empty jsData is set as the
     * "js" entry of the launch model's data params; otherwise those params are cleared before the
     * load.
     */
    class LoadUrlRunnable(private val jsData: String?,
                          private val webView: MutableRef<YodaBaseWebView>, private val url: String?) : Runnable {
        override fun run() {
            if (jsData.isNullOrEmpty()) {
                webView.element.launchModel?.setDataParams(null)
            } else {
                webView.element.launchModel?.setDataParams(mapOf(KeyValuePair("js", jsData)))
            }
            webView.element.loadUrl(url!!)
        }
    }

    override fun loadUrl(bridgeContext: BridgeCallNode, url: String?, jsData: String?, callback: BridgeCallback<JsSuccessResult>) {

        // The ref stays null unless the caller is an EvveTraContext; any other caller then fails
        // the null check below with -1.
        val webView = MutableRef<YodaBaseWebView>()
        if (bridgeContext is EvveTraContext) {
            webView.element = bridgeContext.webView
        }
        // An empty url is checked first, so when both inputs are bad only code 100 is reported.
        if (com.velbeno.utility.TextUtils.h(url)) {
            callback.onError(100,  "The Input parameter can NOT be null.", null)
            return
        }
        if (webView.element == null) {
            callback.onError(-1,  "client status error: webview is null.", null)
            return
        }

        // WebView calls must run on the UI thread, so the load is posted to the main handler. The
        // callback succeeds right away, before the load has started.
        val loadUrlRunnable = LoadUrlRunnable(jsData, webView, url)
        MainThreadExecutor.handler.post(loadUrlRunnable)
        callback.onSuccess(JsSuccessResult())
    }
}
