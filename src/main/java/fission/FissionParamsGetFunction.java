package fission;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.Map;

import bridgebase.BaseFunction;

/**
 * Answers the page with the invite (fission) params kept so far, under "data".
 */
public class FissionParamsGetFunction extends BaseFunction {

    @Override
    public String nameSpace() {
        return "fission";
    }

    @Override
    public String command() {
        return "fissionParamsGet";
    }

    @Override
    public void handler(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : FissionParamsSetFunction.sParams.entrySet()) {
            data.add(entry.getKey(), entry.getValue());
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", 1);
        result.add("data", data);
        callBackFunction(webView, result.toString(), nameSpace, command, null, callbackId);
    }
}
