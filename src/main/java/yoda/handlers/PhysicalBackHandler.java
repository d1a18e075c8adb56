/*
 * Reads the "behavior" field from the JSON params and stores it, with the value 70, as the launch
 * model's physical back behavior, then reports success.
 */
package yoda.handlers;

import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

import bridge.BaseBridgeFunction;

public class PhysicalBackHandler extends BaseBridgeFunction {

  @Override
  public void handler(YodaBaseWebView webView, String nameSpace, String command,
      String params, String callback) throws JSONException {

    // With no web view or no launch model, the params are not parsed at all, yet success is still
    // reported.
    if (webView != null && webView.getLaunchModel() != null) {
      // A malformed JSON string throws JSONException here, which skips the success result. A
      // missing key makes optString return an empty string.
      JSONObject jsonObj = new JSONObject(params);
      String behaviorType = jsonObj.optString("behavior");
      webView.getLaunchModel().setPhysicalBackBehavior(
          behaviorType, 70);
    }

    generateSuccessResult(webView, nameSpace, command, callback);
  }
}
