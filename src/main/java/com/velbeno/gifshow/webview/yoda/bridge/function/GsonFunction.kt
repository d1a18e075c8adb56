/*
 * Turns a JavaScript bridge call into a typed Kotlin call. handler() drops calls that have no web
 * view and moves the rest onto the main handler. There it finds a FragmentActivity, either from
 * the web view's context or from the host's activity. It then parses the raw JSON into PARAMS with
 * the host's Gson and passes the result to the subclass's handle(). Any failure in parsing or
 * handling is reported back through generateErrorResult. Subclasses answer a call successfully
 * through generateSuccessResult.
 */
package com.velbeno.gifshow.webview.yoda.bridge.function

import androidx.fragment.app.FragmentActivity
import bridgebase.BaseFunction
import bridgehost.CmdHandlerHolder
import com.airbnb.lottie.d
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.bridge.YodaException
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult
import com.velbeno.utility.Handlers as MainThreadExecutor
import java.lang.reflect.ParameterizedType

abstract class GsonFunction<PARAMS> : BaseFunction() {

    abstract fun handle(activity: FragmentActivity, webView: YodaBaseWebView?,
                        functionName: String?, callbackId: String?, params: PARAMS, tag: String?)

    open fun convert(json: String?): PARAMS? {
        // A null JSON string yields null params without touching Gson.
        json ?: return null
        // PARAMS is read from the direct superclass's first type argument, so a subclass must
        // extend GsonFunction with a plain class, e.g. GsonFunction<Foo>() gives Foo.class.
        val clz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<PARAMS>
        // host!! throws when no host is set; during handler() this is caught below and becomes an
        // error result.
        return CmdHandlerHolder.Holder.INSTANCE.host!!.gson.fromJson(json, clz)
    }

    override fun handler(webView: YodaBaseWebView?, functionName: String?, callbackId: String?, paramsJson: String?, tag: String?) {
        webView ?: return
        MainThreadExecutor.MAIN_HANDLER.post(Runnable {
            val activity = d.activityOf(webView.context) ?: CmdHandlerHolder.Holder.INSTANCE.host?.activity
            if (activity !is FragmentActivity) {
                generateErrorResult(webView, functionName, callbackId, 125002, "Activity null", tag)
                return@Runnable
            }
            // Catches every Throwable from convert and handle, so a bad payload answers the
            // callback instead of crashing the main thread.
            kotlin.runCatching {
                val params = convert(paramsJson)
                handle(activity, webView, functionName, callbackId, params as PARAMS, tag)
            }.onFailure {
                var code = 125002
                if(it is YodaException){
                    // A YodaException carries its own result code, which replaces the default
                    // 125002.
                    code = it.result
                }
                generateErrorResult(webView, functionName, callbackId, code, it.message, tag)
            }
        })
    }

    fun generateSuccessResult(
            webView: YodaBaseWebView?,
            functionName: String?,
            callbackId: String?,
            tag: String?,
            businessCode: Int,
            message: String = ""
    ) {
        val resultClass = JsSuccessResult().apply {
            setBusinessCode(businessCode)
            mMessage = message
        }
        callBackFunction(webView, resultClass, functionName, callbackId, null, tag)
    }

}
