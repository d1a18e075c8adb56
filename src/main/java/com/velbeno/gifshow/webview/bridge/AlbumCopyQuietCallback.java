/*
 * Reports the result of an album copy to a bridge callback like the copy callback, but a failure
 * gives error 412 with a null message.
 */
package com.velbeno.gifshow.webview.bridge;

import album.FileSaveListener;
import app.bridge.core.BridgeCallback;
import app.util7.MediaFileUtils;

import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import java.io.File;

public final class AlbumCopyQuietCallback implements FileSaveListener {
    public final BridgeCallback<JsSuccessResult> callback;

    @Override
    public void onFailed() {
        this.callback.onError(412, null, null);
    }

    public AlbumCopyQuietCallback(BridgeCallback<JsSuccessResult> bridgeCallback) {
        this.callback = bridgeCallback;
    }

    @Override
    public void onSuccess(File file) {
        // The saved file is scanned before success goes to answerSuccess.
        MediaFileUtils.scanMediaFile(file);
        androidx.appcompat.widget.e_2.answerSuccess(this.callback);
    }
}
