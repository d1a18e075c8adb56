/*
 * Gates bridge calls in debug builds against a server-provided map from tag to allowed bridge
 * names. The constructor starts an asynchronous fetch whose callback fills bridgeList later, so
 * intercept allows every call until that map arrives. In release builds no request is made and
 * every call passes.
 */
package bridge2;

import com.kwai.library.widget.popup.toast.Toaster;

import env.AppEnvInfo;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import router.Router;

import app.util7.OkHttpClientFactory;
import bridge.BridgeCallNode;
import app.intercept.CheckInterceptor;
import app.intercept.CheckResult;

public class BridgeWhitelist implements CheckInterceptor {

    /**
     * Keyed by tag, with each list holding the bridge names allowed under that tag. It stays null
     * until BridgeListCallback stores a parsed response.
     */
    public Map<String,List<String>> bridgeList;

    public BridgeWhitelist() {
        if (AppEnvInfo.isDebug) {
            OkHttpClient client = OkHttpClientFactory.buildClient(new OkHttpClient.Builder().addInterceptor(Router.interceptor));
            Request request = new Request.Builder().url("https://bridge-registry.example/backstage/api/bridge/list").build();
            Call call = client.newCall(request);
            call.enqueue(new BridgeListCallback(this));
        }
    }

    @Override
    public CheckResult intercept(BridgeCallNode callNode, String tag, String bridge) {
        if (!AppEnvInfo.isDebug) return new CheckResult(true, 0, null);
        if (bridgeList == null || bridgeList.isEmpty()) return new CheckResult(true, 0, null);
        // Example: with {"ui": ["toast"]}, tag "ui" with bridge "toast" passes, while "ui" with
        // "share", or any unknown tag, shows a toast and is rejected with code 201.
        if (bridgeList.containsKey(tag) && bridgeList.get(tag).contains(bridge)) {
            return new CheckResult(true, 0, null);
        } else {
            String msg = tag + "." + bridge + " 未登记, 请前往该地址进行登记 https://bridge-registry.example/backstage/app/APP/bridge/list";
            Toaster.makeCustomText(msg);
            return new CheckResult(false, 201, msg);
        }
    }
}
