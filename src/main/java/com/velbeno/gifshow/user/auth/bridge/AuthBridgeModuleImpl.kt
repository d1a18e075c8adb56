/*
 * Handles account calls that arrive over a JavaScript bridge: login, logout, composing an SMS and
 * a delayed user-info refresh. Login asks AccountManager whether a user is signed in. If so, it
 * either answers at once or first checks the login state with the server; if not, it starts the
 * login flow, whose activity result LoginResultCallback turns into a bridge answer. A server error
 * with code 109 clears the account and falls into that same login flow.
 */
package com.velbeno.gifshow.user.auth.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.e_2
import com.facebook.internal.f_2
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.events.UserInfoChangedEvent
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult
import com.velbeno.retrofit.model.KwaiException
import com.velbeno.utility.TextUtils
import app.device.DeviceInfo2 as ActivityStack
import network.ApiResponse
import io.reactivex.functions.Consumer
import java.io.Serializable
import schedulers.AppSchedulers
import app.bridge.core.BridgeCallback
import com.velbeno.utility.Handlers
import bridge.BridgeCallNode
import u30.AccountManager
import w30.JsLoginParams
import x30.ApiServices
import app.util7.ResourceUtils
import xy.ActivityResultCallback
import zy.ResultCallback

class AuthBridgeModuleImpl : AuthBridgeModule {
    class LoginCheckConsumer(private val callback: BridgeCallback<JsSuccessResult>) :
        Consumer<ApiResponse<*>> {
        override fun accept(response: ApiResponse<*>) = e_2.answerSuccess(callback)
    }

    class LoginResultCallback(private val callback: BridgeCallback<JsSuccessResult>) : ActivityResultCallback() {
        override fun onSuccess(intent: Intent) = e_2.answerSuccess(callback)
        /**
         * Any failure result of the login flow becomes a bridge error with a localized message.
         */
        override fun onFailure(intent: Intent) {
            callback.onError(999001,
                ResourceUtils.getString(R.string.eib), null)
        }
    }

    class LogoutCallback(private val callback: BridgeCallback<JsSuccessResult>) : ResultCallback<Boolean>

    class UserInfoChangedPoster : Runnable {
        companion object {
            /**
             * One shared instance is needed because removeCallbacks matches by identity, so a new
             * Runnable per call could not cancel a post that is still pending.
             */
            val instance = kotlin.run { UserInfoChangedPoster() }
        }

        override fun run() {
            org.greenrobot.eventbus.EventBus.getDefault().post(UserInfoChangedEvent())
        }
    }

    override fun getNameSpace() = "component"

    override fun updateHeadWear(node: BridgeCallNode?, callback: BridgeCallback<JsSuccessResult>?) {
        // Removing before posting debounces the event. Calls 0.3 s and 0.8 s apart give a single
        // post, 1000 ms after the last call.
        UserInfoChangedPoster.instance.let {
            Handlers.main.removeCallbacks(it)
            Handlers.main.postDelayed(it, 1000L)
        }
    }

    fun checkLogin(activity: Activity, callback: BridgeCallback<JsSuccessResult>) {
        // Results are observed on the main thread, so the login flow started from the error branch
        // also runs there. Success goes to LoginCheckConsumer and any error goes to the consumer
        // below.
        ApiServices.Holder.userApi.checkLoginState()
            .observeOn(AppSchedulers.mainThread)
            .subscribe(LoginCheckConsumer(callback), object : Consumer<Throwable> {
                // Only a KwaiException with code 109 leads to a new login. Every other error,
                // including non-Kwai ones, gets the same generic error code.
                override fun accept(e1: Throwable) = when (e1) {
                    is KwaiException -> when (e1.errorCode) {
                        // Login state expired: clear it and ask the user to log in again
                        109 -> {
                            AccountManager.logout()
                            toLogin(activity, callback)
                        }
                        else -> callback.onError(999003,
                            ResourceUtils.getString(R.string.eh1), null)
                    }
                    else -> callback.onError(999003,
                        ResourceUtils.getString(R.string.eh1), null)
                }
            })
    }

    override fun logout(
        node: BridgeCallNode,
        callback: BridgeCallback<JsSuccessResult>
    ) {
        // isAccountDeleted is true only when the calling page URL contains "account/delete"; a
        // null URL counts as false.
        AccountManager.logout(
            LogoutCallback(callback),
            isAccountDeleted = node.getUrl()?.contains("account/delete") ?: false
        )
    }

    fun toLogin(activity: Activity, callback: BridgeCallback<JsSuccessResult>) {
        AccountManager.login(4, activity, LoginResultCallback(callback))
    }

    override fun sendSMS(
        node: BridgeCallNode?,
        params: Companion.SendSmsParams?,
        callback: BridgeCallback<JsSuccessResult>?
    ) {
        // When params is null, the method returns without answering the callback.
        params ?: return
        val mobile = params.mMobile
        // A null or empty mobile gives the bare URI "smsto:", which leaves the recipient blank.
        val intent =
            Intent(
                Intent.ACTION_SENDTO, Uri.parse("smsto:" +
                        if (TextUtils.isEmpty(mobile)) "" else mobile))
        // The body extra is set only when the content is non-empty.
        if (!TextUtils.isEmpty(params.mContent)) intent.putExtra("sms_body", params.mContent)
        // If no activity is on top, the safe call skips the launch without any error.
        ActivityStack.getInstance().getTopActivity()?.startActivity(intent)
    }

    override fun login(
        node: BridgeCallNode?,
        request: JsLoginParams?,
        callback: BridgeCallback<JsSuccessResult>
    ) {
        f_2.activityOf(node).let {
            // There are three outcomes. Logged in without mNeedCheckLoginState answers at once,
            // and a null flag counts as false. Logged in with the flag verifies the session
            // through checkLogin. Logged out opens the login flow.
            if (AccountManager.isLoggedIn()) {
                if (request?.mParam?.mNeedCheckLoginState == true) {
                    checkLogin(it, callback)
                } else e_2.answerSuccess(callback)
            } else toLogin(it, callback)
        }
    }

    companion object {
        /**
         * Gson fills the fields from the JSON keys "mobile" and "content". Both stay null when
         * their key is missing.
         */
        data class SendSmsParams(
            @com.google.gson.annotations.SerializedName("mobile")
            val mMobile: String? = null,
            @com.google.gson.annotations.SerializedName("content")
            val mContent: String? = null
        ) : Serializable {
            override fun toString(): String {
                return "JsSendSMSParams(mMobile=$mMobile, mContent=$mContent)"
            }
        }
    }
}
