/*
 * Passes a result to a page JavaScript callback function, identified by a callback id.
 */
package facerecognition;

import android.webkit.WebView;

import com.kwai.middleware.azeroth.utils.ThreadUtils;

import app.device2.DeviceUtils;

import org.json.JSONObject;

public class YodaCallbackInvoker {
    public static void evaluateCallback(WebView webView, String callbackId, Object result) {
        // JSONObject.quote turns the Gson JSON into a JS string literal, so the page receives JSON
        // text. The typeof guard makes the call a no-op when the function is undefined.
        final String format = DeviceUtils.format("typeof __evveTraCallback__ === 'function' && __evveTraCallback__('%s', %s)", callbackId, JSONObject.quote(com.kwai.yoda.util.GsonHelper.toJson(result)));
        if (webView != null) {
            ThreadUtils.post(() -> webView.evaluateJavascript(format, null));
        }
    }
}
