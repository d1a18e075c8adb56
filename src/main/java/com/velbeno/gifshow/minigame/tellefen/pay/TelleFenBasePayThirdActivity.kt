/*
 * Shows a third-party payment page in a draggable half-page web view and reports the outcome as a
 * TelleFenPayFinishEvent before finishing. onCreate reads the PayStartParams, sets the shared
 * mIsPaying flag, builds the web fragment from a configured link plus order query parameters, and
 * registers for EventBus events. Result events from the page store a pay result and may dismiss
 * the fragment. Dismissal then either reports failure directly or asks the game server for the
 * order state. mIsPaying stays true from onCreate until onDestroy.
 */
package com.velbeno.gifshow.minigame.tellefen.pay

import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.KwaiDialogFragment

import com.dalrario.oversea.game.MiniGamePreferenceUtil
import com.kwai.frog.game.combus.log.ZtGameLog
import com.velbeno.gifshow.api.webview.WebViewPlugin
import com.velbeno.gifshow.minigame.base.TelleFenBaseActivity
import com.velbeno.gifshow.webview.yoda.HalfPageParams
import com.velbeno.utility.IntentUtils
import com.velbeno.utility.TextUtils
import com.velbeno.utility.plugin.PluginManager

import payment.PayStartParams

import gameapi.GameApiProvider

import schedulers.AppSchedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import com.kwai.frog.game.combus.utils.EventBusUtils

import params.ElementParams

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class TelleFenBasePayThirdActivity : TelleFenBaseActivity() {
    /**
     * Stays null when the pay link or the params are missing, and onResume then has nothing to do.
     */
    private var mWebFragment: KwaiDialogFragment? = null
    private var mPayParams: PayStartParams? = null
    /**
     * Stays -1 until a result event arrives. handlePayResult treats only 2 as an immediate
     * failure, so -1 and every other value fall through to the server query.
     */
    private var mPayResult = -1
    private var mDisposable: Disposable? = null

    companion object {
        /**
         * The flag is static, so all instances share it, and whichever instance ran onCreate or
         * onDestroy last sets its value.
         */
        @JvmField
        var mIsPaying = false
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the calls on the fragment repeat each
        // time the activity returns to the foreground.
        mWebFragment?.let {
            it.c = "GamePayFragment"
            it.v(supportFragmentManager, "GamePayFragment")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mIsPaying = false
        // Disposing the pending query stops its callbacks from posting a result or calling finish
        // after the activity is gone.
        mDisposable?.takeIf { !it.isDisposed }?.dispose()
        EventBusUtils.unRegisterSafely(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before createWebFragment, which reads mPayParams. With no params,
        // createWebFragment posts a failure and finishes while still inside onCreate.
        processIntent()
        mIsPaying = true
        mWebFragment = createWebFragment()
        EventBusUtils.registerSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TelleFenThirdPayResultEvent?) {
        // Events are ignored while mPayParams is null. A gameId match only brings the task to the
        // front; payResult and the close flag are taken from any event, even one for another game.
        mPayParams?.let { params ->
            if (event?.gameId == params.gameId) {
                moveStackToFront()
            }
            event?.let {
                mPayResult = it.payResult
                if (it.getISCloseContainer()) {
                    mWebFragment?.dismiss()
                }
            }
        }
    }

    private fun moveStackToFront() {
        // Any exception from moving the task is logged and dropped, so the payment flow goes on in
        // the background.
        try {
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).moveTaskToFront(
                taskId,
                ActivityManager.MOVE_TASK_WITH_HOME
            )
        } catch (e: Exception) {
            ZtGameLog.e("TelleFenPayThirdActivity", "moveStackToFront failed")
        }
    }

    private fun processIntent() {
        // Resolves to null when the extra is absent.
        mPayParams = IntentUtils.getSerializableExtra(intent, "payStartParams") as PayStartParams?
    }

    fun postPayResultEvent(resultCode: Int, message: String?) {
        // Each call posts an event, with a null uniqueId when there are no params. The isFinishing
        // check keeps finish from being requested twice.
        EventBus.getDefault().post(TelleFenPayFinishEvent(resultCode, message, null, mPayParams?.uniqueId, 3))
        if (!isFinishing) {
            finish()
        }
    }

    private fun createWebFragment(): KwaiDialogFragment? {
        val rawUrl = MiniGamePreferenceUtil.getConfig().gameThirdPayLink
        val url = if (rawUrl != null) Uri.parse(rawUrl) else null
        val params = mPayParams
        // A missing link or missing params ends the flow at once with result code 2.
        if (url == null || params == null) {
            val logMsg = "third pay link is null"
            postPayResultEvent(2, logMsg)
            ZtGameLog.e("TelleFenPayThirdActivity", logMsg)
            return null
        }
        // The order fields travel to the page as query parameters appended to the configured link.
        val builder = url.buildUpon()
        builder.appendQueryParameter("appId", params.appId)
        builder.appendQueryParameter("gameId", params.gameId)
        builder.appendQueryParameter("openId", params.openId)
        builder.appendQueryParameter("orderId", params.kwaiTradeNo)
        builder.appendQueryParameter("buyQuantity", params.currencyPrice)
        builder.appendQueryParameter("currencyType", params.currencyType)
        val webFragment = PluginManager.get(WebViewPlugin::class.java).createDraggableFragment(HalfPageParams().also { halfPageParams ->
            halfPageParams.url = builder.toString()
            // The height is two thirds.
            halfPageParams.height = 0.6666667f
            halfPageParams.corner = 16.0f
            halfPageParams.launchType = 1
            halfPageParams.shouldAdjustKeyboard = true
            halfPageParams.hideToolbar = true
            halfPageParams.enableProgress = true
        })
        // The listener ties closing the page to handlePayResult. Dismissal, whether from a
        // close-container event or otherwise, is what starts the result check.
        webFragment?.u(DialogInterface.OnDismissListener { handlePayResult() })
        return webFragment
    }

    fun handlePayResult() {
        // A 2 reported by the page is a failure without a query. Any other value, including -1
        // when no event came, is decided by the server.
        if (mPayResult == 2) {
            val logMsg = "third pay result error from h5"
            postPayResultEvent(2, logMsg)
            ZtGameLog.d("TelleFenPayThirdActivity", logMsg)
        } else {
            getPayResultFromNet()
        }
    }

    private fun getPayResultFromNet() {
        val elementParams = ElementParams()
        // Null fields are sent as empty strings, so the JSON body always has all three keys.
        elementParams.params.put("app_id", TextUtils.emptyIfNull(mPayParams?.appId))
        elementParams.params.put("kwai_game_trade_no", TextUtils.emptyIfNull(mPayParams?.kwaiTradeNo))
        elementParams.params.put("open_id", TextUtils.emptyIfNull(mPayParams?.openId))
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), elementParams.toJson())
        // The query runs on the background scheduler, and its callbacks run on the main thread.
        // The disposable is kept so onDestroy can cancel it.
        GameApiProvider.forGame(mPayParams?.gameId).queryPayResult(body)
            ?.subscribeOn(AppSchedulers.background)?.observeOn(AppSchedulers.main)?.subscribe({
            if (it.isSuccessful) {
                val body2 = it.body()
                if (body2 != null) {
                    try {
                        val resultObj = JSONObject(body2)
                        val result = resultObj.optInt("result")
                        // Both "data" and "zt_result" are JSON encoded inside strings. A missing
                        // one gives "" from optString, JSONObject("") throws, and the catch
                        // reports a parse error.
                        val zt_result = JSONObject(JSONObject(resultObj.optString("data")).optString("zt_result"))
                        val codeStr = zt_result.optString("code")
                        val payList = zt_result.optJSONArray("payList")
                        var payState: String? = ""
                        if (payList != null && payList.length() > 0) {
                            payState = (payList[0] as? JSONObject)?.optString("payState")
                        }
                        // Example: result 1, code "SUCCESS" and a first payList entry with
                        // payState "PROCESSING" post code 1 with message "PROCESSING". An empty
                        // payList leaves payState "" and fails.
                        if (result == 1 && (codeStr == "SUCCESS") && (payState == "SUCCESS" || payState == "PROCESSING")) {
                            postPayResultEvent(1, payState ?: "processing")
                        } else {
                            val logMsg = "third pay result failed"
                            postPayResultEvent(2, logMsg)
                            ZtGameLog.d("TelleFenPayThirdActivity", "pay result failed, code:${result} ztCode:${codeStr} ztPayState:${payState}")
                        }
                    } catch (e: Exception) {
                        postPayResultEvent(2, "parse third pay result error")
                        ZtGameLog.e("TelleFenPayThirdActivity", "parse third pay result error $e")
                    }
                    // This skips the status-error path below, which is reached only when the
                    // response is unsuccessful or has a null body.
                    return@subscribe
                }
            }
            val logMsg = "query third pay result net status error"
            postPayResultEvent(2, logMsg)
            ZtGameLog.e("TelleFenPayThirdActivity", logMsg)
        }, {
            // This path covers transport or stream errors, as opposed to non-success HTTP
            // responses.
            val logMsg = "query third pay result net error"
            postPayResultEvent(2, logMsg)
            ZtGameLog.e("TelleFenPayThirdActivity", logMsg)
        }).let {
            mDisposable = it
        }
    }
}
