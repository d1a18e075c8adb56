/*
 * Handles errors in the temp-dir download the same way as DownloadErrorConsumer, but for a
 * callback that carries SaveResult: a toast, an error log, and a 412 failure with the throwable's
 * message.
 */
package com.velbeno.gifshow.webview.bridge

import com.kwai.library.widget.popup.toast.Toaster
import com.torrotra.snaplaycoin.R
import io.reactivex.functions.Consumer
import app.bridge.core.BridgeCallback
import p40.SaveResult
import logging.DownloadLogger

class TempDownloadErrorConsumer(private val callback: BridgeCallback<SaveResult>): Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Toaster.makeTextRes(R.string.e18)
        DownloadLogger.logger.error("SaveBase64Image2AlbumFunction", ("download error" + t.message));
        callback.fail(412, t.message, null);
    }

}
