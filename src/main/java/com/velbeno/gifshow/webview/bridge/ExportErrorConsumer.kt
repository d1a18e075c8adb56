/*
 * Handles an error in the base64 image save: it fails the callback with 412 and no message, then
 * logs the throwable.
 */
package com.velbeno.gifshow.webview.bridge

import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult
import com.velbeno.utility.ExceptionUtil
import io.reactivex.functions.Consumer
import app.bridge.core.BridgeCallback

class ExportErrorConsumer(private val callback: BridgeCallback<JsSuccessResult>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        callback.fail(412, null, null)
        ExceptionUtil.logException(t)
    }

}
