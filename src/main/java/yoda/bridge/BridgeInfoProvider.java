/*
 * Answers a web view's bridge queries from the API map that BridgeCenter's index returns for that
 * view's call node. It can list every namespace and method pair. A lookup returns the single
 * shared CommonBridgeFunction when the pair is listed and null otherwise, so one function object
 * serves all methods and tells them apart by namespace and name.
 */
package yoda.bridge;

import app.evvetra.BridgeInfoSource;

import bridge.BridgeCallNode;

import com.kwai.bridge.BridgeCenter;
import com.kwai.yoda.bridge.YodaBaseWebView;

import permission.ApiInfo;
import bridge.BaseBridgeFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import monitor.BridgeHelper;

public final class BridgeInfoProvider implements BridgeInfoSource {

    public final CommonBridgeFunction commonFunction = new CommonBridgeFunction();

    @Override
    public List<ApiInfo> getApiInfoList(YodaBaseWebView yodaWebView) {
        BridgeCallNode bridgeInfo = BridgeHelper.getCallNode(yodaWebView);
        Map<String, List<String>> map = BridgeCenter.apiIndex.getApiMap(bridgeInfo);

        List<ApiInfo> apiInfoList = new ArrayList<>();
        // Flattens the map, so a namespace with methods a and b adds two entries, in the map's
        // iteration order.
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            String namespace = entry.getKey();
            for (String methodName : entry.getValue()) {
                ApiInfo apiInfo = new ApiInfo(namespace, methodName);
                apiInfoList.add(apiInfo);
            }
        }
        return apiInfoList;
    }

    @Override
    public BaseBridgeFunction getFunction(YodaBaseWebView yodaWebView, String namespace, String methodName) {
        BridgeCallNode bridgeInfo = BridgeHelper.getCallNode(yodaWebView);
        Map<String, List<String>> map = BridgeCenter.apiIndex.getApiMap(bridgeInfo);
        if (!map.containsKey(namespace)) {
            return null;
        }
        List<String> nameList = map.get(namespace);
        // A namespace key that maps to null is treated as having no methods, so the lookup returns
        // null rather than throwing.
        boolean nameListContainsSpecifiedMethod = nameList == null ? false : nameList.contains(methodName);
        if (!nameListContainsSpecifiedMethod) {
            return null;
        }
        return commonFunction;
    }
}
