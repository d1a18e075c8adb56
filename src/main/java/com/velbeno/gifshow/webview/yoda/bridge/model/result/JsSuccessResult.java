package com.velbeno.gifshow.webview.yoda.bridge.model.result;

import bridge.BridgeResult;

/**
 * The plain success answer to a page: {"result":1}.
 */
public class JsSuccessResult extends BridgeResult {
    /** The page's own code for what succeeded, sent as "businessCode"; 0 when not set. */
    @com.google.gson.annotations.SerializedName("businessCode")
    public int mBusinessCode;

    public JsSuccessResult() {
        mResult = 1;
    }

    public void setBusinessCode(int businessCode) {
        mBusinessCode = businessCode;
    }
}
