package general;

import com.google.gson.JsonObject;
import com.kwai.yoda.bridge.YodaBaseWebView;

import abtest.DefaultPreferenceHelper;
import app.device.DeviceInfo2;
import bridgebase.BaseFunction;

/**
 * Answers the page with the app's general facts: version, device and country.
 */
public class GeneralInfoFunction extends BaseFunction {

    @Override
    public String nameSpace() {
        return "general";
    }

    @Override
    public String command() {
        return "generalInfo";
    }

    @Override
    public void handler(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId) {
        JsonObject data = new JsonObject();
        data.addProperty("appVersion", DeviceInfo2.appVersion);
        data.addProperty("deviceId", DeviceInfo2.deviceId);
        data.addProperty("egid", DeviceInfo2.egid);
        data.addProperty("countryIso", DefaultPreferenceHelper.getCountryIso());
        JsonObject result = new JsonObject();
        result.addProperty("result", 1);
        result.add("data", data);
        callBackFunction(webView, result.toString(), nameSpace, command, null, callbackId);
    }
}
