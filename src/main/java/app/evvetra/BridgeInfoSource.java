package app.evvetra;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.List;

import bridge.BaseBridgeFunction;
import permission.ApiInfo;

/**
 * A source of bridge functions for web pages beyond the ones a web view holds itself.
 */
public interface BridgeInfoSource {
    /** The APIs the web view's page may call through this source. */
    List<ApiInfo> getApiInfoList(YodaBaseWebView yodaWebView);

    /** The function that runs the call; null when this source has none for it. */
    BaseBridgeFunction getFunction(YodaBaseWebView yodaWebView, String namespace, String methodName);
}
