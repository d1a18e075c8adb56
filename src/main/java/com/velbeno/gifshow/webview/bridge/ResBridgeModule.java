package com.velbeno.gifshow.webview.bridge;

import com.kwai.bridge.api.namespace.ComponentBridgeModule;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import app.bridge.BridgeMethod;
import app.bridge.BridgeParam;
import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;
import p40.Base64SaveRequest;
import p40.SaveMediaRequest;
import p40.SaveResult;

/**
 * The "component" bridge's media calls: save a base64 image or a downloaded image or video to the
 * album, or download media into a temp folder and answer its path.
 */
public interface ResBridgeModule extends ComponentBridgeModule {

    @BridgeMethod("saveBase64ImageToAlbum")
    void saveBase64ImageToAlbum(BridgeCallNode node, @BridgeParam Base64SaveRequest request, BridgeCallback<JsSuccessResult> callback);

    @BridgeMethod("saveMediaToAlbum")
    void saveMediaToAlbum(BridgeCallNode node, @BridgeParam SaveMediaRequest request, BridgeCallback<JsSuccessResult> callback);

    @BridgeMethod("saveMediaToTempDir")
    void saveMediaToTempDir(BridgeCallNode node, @BridgeParam SaveMediaRequest request, BridgeCallback<SaveResult> callback);
}
