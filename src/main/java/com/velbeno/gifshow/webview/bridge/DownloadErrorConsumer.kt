/*
 * Handles an error in the album download stream for both album-save paths. It shows a toast, logs
 * the error and fails the bridge callback with 412 and the throwable's message.
 */
package com.velbeno.gifshow.webview.bridge

import com.kwai.library.widget.popup.toast.Toaster
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult
import io.reactivex.functions.Consumer
import lh.BridgeCallback
import x20.DownloadLogger

class DownloadErrorConsumer(val callback: BridgeCallback<JsSuccessResult>): Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Toaster.makeTextRes(R.string.e18)
        DownloadLogger.logger.error("SaveBase64Image2AlbumFunction", ("download error" + t.message));
        callback.fail(412, t.message, null);
    }

}
