package touch;

import com.google.gson.annotations.SerializedName;
import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgebase.BaseFunction;

/**
 * Lets a page turn touches on its web view off and on again: with enable false the web view
 * swallows every touch.
 */
public class TouchEnableFunction extends BaseFunction {

    @Override
    public String nameSpace() {
        return "view";
    }

    @Override
    public String command() {
        return "touchEnable";
    }

    @Override
    public void handler(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId) {
        subscribeResult(webView, nameSpace, command, callbackId,
                observeUiHandle(webView, params, EnableParams.class,
                        p -> webView.setOnTouchListener(p.mEnable ? null : (view, event) -> true)));
    }

    public static class EnableParams {
        @SerializedName("enable")
        public boolean mEnable = true;
    }
}
