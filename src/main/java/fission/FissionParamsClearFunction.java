package fission;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgebase.BaseFunction;

/**
 * Drops the invite (fission) params kept so far.
 */
public class FissionParamsClearFunction extends BaseFunction {

    @Override
    public String nameSpace() {
        return "fission";
    }

    @Override
    public String command() {
        return "fissionParamsClear";
    }

    @Override
    public void handler(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId) {
        FissionParamsSetFunction.sParams.clear();
        generateSuccessResult(webView, nameSpace, command, callbackId);
    }
}
