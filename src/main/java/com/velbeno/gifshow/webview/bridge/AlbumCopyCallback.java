/*
 * Passes the result of copying a file to the album back to a bridge callback. A failure becomes
 * error 412 with a fixed message, and a success scans the saved file before answering.
 */
package com.velbeno.gifshow.webview.bridge;

import album.FileSaveListener;
import app.bridge.core.BridgeCallback;
import app.util7.MediaFileUtils;

import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import java.io.File;

public final class AlbumCopyCallback implements FileSaveListener {
    public final BridgeCallback<JsSuccessResult> callback;

    @Override
    public void onFailed() {
        callback.onError(412, "copy file to album error", null);
    }

    public AlbumCopyCallback(BridgeCallback<JsSuccessResult> bridgeCallback) {
        this.callback = bridgeCallback;
    }

    @Override
    public void onSuccess(File file) {
        // The scan runs before success is answered, so the file is handed to MediaFileUtils first.
        MediaFileUtils.scanMediaFile(file);
        androidx.appcompat.widget.e_2.answerSuccess(this.callback);
    }
}
