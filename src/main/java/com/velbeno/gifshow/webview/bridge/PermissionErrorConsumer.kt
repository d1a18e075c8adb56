/*
 * Handles an error from the media permission request. It shows a toast unless the request disables
 * progress UI, fails the callback with 412 and logs the throwable. A null request or param counts
 * as not disabled, so the toast is shown.
 */
package com.velbeno.gifshow.webview.bridge

import com.kwai.library.widget.popup.toast.Toaster
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult
import com.velbeno.utility.ExceptionUtil
import io.reactivex.functions.Consumer
import app.bridge.core.BridgeCallback
import p40.SaveMediaRequest

class PermissionErrorConsumer(val saveMediaRequest: SaveMediaRequest?, val callback: BridgeCallback<JsSuccessResult>)
    : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        if (saveMediaRequest?.mParam?.mDisableProgressUI != true) {
            Toaster.makeTextRes(R.string.e18)
        }
        callback.fail(412, null, null);
        ExceptionUtil.logException(t);
    }

}
