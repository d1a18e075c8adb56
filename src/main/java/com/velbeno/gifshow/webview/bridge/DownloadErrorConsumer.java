/*
 * Handles a failed download of a base64 image for the album. It shows a toast, logs the error
 * under the SaveBase64Image2AlbumFunction tag and answers the bridge callback with error 412.
 */
package com.velbeno.gifshow.webview.bridge;

import app.bridge.core.BridgeCallback;
import app.logging2.DownloadLogger;

import com.kwai.library.widget.popup.toast.Toaster;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import io.reactivex.functions.Consumer;

public final class DownloadErrorConsumer implements Consumer {
    public final BridgeCallback<JsSuccessResult> callback;

    @Override
    public void accept(Object o) {
        // accept receives a plain Object, so any value that is not a Throwable fails here with
        // ClassCastException.
        Throwable it = (Throwable) o;
        Toaster.makeTextRes(R.string.e18);
        DownloadLogger downloadLogger = DownloadLogger.INSTANCE;
        StringBuilder message = new StringBuilder("download error:");
        message.append(it.getMessage());
        downloadLogger.error("SaveBase64Image2AlbumFunction", message.toString());
        // A null message is logged as "download error:null", because StringBuilder appends it as
        // text, and it is passed to onError as null.
        this.callback.onError(412, it.getMessage(), null);
    }

    public DownloadErrorConsumer(BridgeCallback<JsSuccessResult> bridgeCallback) {
        this.callback = bridgeCallback;
    }
}
