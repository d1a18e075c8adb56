package general;

import android.app.Activity;

import com.google.gson.annotations.SerializedName;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import app.util7.PermissionSettingsNavigator;
import bridgebase.BaseFunction;

/**
 * Runs a general action a page asks for: "close" ends the page, "openSettings" opens the app's
 * system settings; any other action fails with 125004.
 */
public class GeneralActionFunction extends BaseFunction {

    @Override
    public String nameSpace() {
        return "general";
    }

    @Override
    public String command() {
        return "generalAction";
    }

    @Override
    public void handler(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId) {
        subscribeResult(webView, nameSpace, command, callbackId,
                observeUiHandle(webView, params, ActionParams.class, action -> {
                    Activity activity = com.airbnb.lottie.d.activityOf(webView.getContext());
                    if ("close".equals(action.mAction) && activity != null) {
                        activity.finish();
                    } else if ("openSettings".equals(action.mAction)) {
                        PermissionSettingsNavigator.openAppSettings(webView.getContext());
                    } else {
                        throw new YodaException(125004, "unknown action: " + action.mAction);
                    }
                }));
    }

    public static class ActionParams {
        @SerializedName("action")
        public String mAction;
    }
}
