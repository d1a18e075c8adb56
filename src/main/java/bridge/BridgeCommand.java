package bridge;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

/**
 * A web function that answers at once: it names its own namespace and command, and its handle
 * result goes back to the page; a YodaException it throws becomes the page's error answer.
 */
public abstract class BridgeCommand extends BaseBridgeFunction {

    public abstract String getNamespace();

    public abstract String getCommand();

    public abstract BridgeResult handle(YodaBaseWebView webView, String params) throws YodaException;

    @Override
    public void handler(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) throws Exception {
        callBackFunction(webView, handle(webView, params), nameSpace, command, null, callbackId);
    }
}
