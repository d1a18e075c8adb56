package fission;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import bridgebase.BaseFunction;

/**
 * Keeps the invite (fission) params a page hands over, key by key, for the pages opened after it
 * in this process; a key set again is replaced.
 */
public class FissionParamsSetFunction extends BaseFunction {
    /** The params kept in this process, read by FissionParamsGetFunction. */
    public static final Map<String, JsonElement> sParams = new ConcurrentHashMap<>();

    @Override
    public String nameSpace() {
        return "fission";
    }

    @Override
    public String command() {
        return "fissionParamsSet";
    }

    @Override
    public void handler(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId) {
        subscribeResult(webView, nameSpace, command, callbackId,
                observeUiHandle(webView, params, JsonObject.class, object -> {
                    for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                        sParams.put(entry.getKey(), entry.getValue());
                    }
                }));
    }
}
