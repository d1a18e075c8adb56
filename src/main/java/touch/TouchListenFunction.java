package touch;

import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgebase.BaseFunction;

/**
 * Lets a page listen to touches on its web view: while listen is on, each touch down and up is
 * sent to the page's callback as {"result":1,"action":"down"|"up"}; the touch still goes on to
 * the page.
 */
public class TouchListenFunction extends BaseFunction {

    @Override
    public String nameSpace() {
        return "view";
    }

    @Override
    public String command() {
        return "touchListen";
    }

    @Override
    public void handler(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId) {
        observeUiHandle(webView, params, ListenParams.class, p -> {
            if (!p.mListen) {
                webView.setOnTouchListener(null);
                return;
            }
            webView.setOnTouchListener((view, event) -> {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                    JsonObject result = new JsonObject();
                    result.addProperty("result", 1);
                    result.addProperty("action", action == MotionEvent.ACTION_DOWN ? "down" : "up");
                    callBackFunction(webView, result.toString(), nameSpace, command, null, callbackId);
                }
                return false;
            });
        }).subscribe(p -> {
        }, e -> generateErrorResult(webView, nameSpace, command, 125007, e.getMessage(), callbackId));
    }

    public static class ListenParams {
        @SerializedName("listen")
        public boolean mListen = true;
    }
}
