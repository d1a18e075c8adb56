package com.velbeno.gifshow.webview.yoda.bridge.model.result;

import bridge.BridgeResult;

/**
 * The plain success answer to a page: {"result":1}.
 */
public class JsSuccessResult extends BridgeResult {
    public JsSuccessResult() {
        mResult = 1;
    }
}
