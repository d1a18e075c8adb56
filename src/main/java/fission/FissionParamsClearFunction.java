/*
 * Handles a page's clear call by emptying the params map shared with the set and get functions,
 * then reporting success.
 */
package fission;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridge.BaseBridgeFunction;

/**
 * Drops the invite (fission) params kept so far.
 */
public class FissionParamsClearFunction extends BaseBridgeFunction {

    @Override
    public void handler(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId) {
        // Later get calls answer with an empty data object.
        FissionParamsSetFunction.sParams.clear();
        generateSuccessResult(webView, nameSpace, command, callbackId);
    }
}
