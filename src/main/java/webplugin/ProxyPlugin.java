package webplugin;

import java.util.HashMap;
import java.util.Map;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import app.evvetra.BridgeInfoSource;
import bridge.BaseBridgeFunction;
import bridgebase.BaseFunction;
import bridgehost.CmdHandlerHolder;
import plugin.BridgePlugin;

/**
 * A web view's bridge plugin: hands a page's call to the function added for its namespace and command
 * (the web service's bridges, added when the plugin is made),
 * else to the one the web container's bridge sources give (the bridge center's modules),
 * and answers the page when the function fails or none is there (code 125002).
 */
public class ProxyPlugin implements BridgePlugin {
    private final YodaBaseWebView mWebView;
    private final Map<String, BaseBridgeFunction> mFunctions = new HashMap<>();

    public ProxyPlugin(YodaBaseWebView webView) {
        mWebView = webView;
        // the web service's functions, each under the namespace and command it names
        for (BaseBridgeFunction function : CmdHandlerHolder.Holder.INSTANCE.host.getBridges()) {
            if (function instanceof BaseFunction) {
                addFunction(((BaseFunction) function).nameSpace(), ((BaseFunction) function).command(), function);
            }
        }
    }

    public void addFunction(String nameSpace, String command, BaseBridgeFunction function) {
        synchronized (mFunctions) {
            mFunctions.put(nameSpace + "." + command, function);
        }
    }

    @Override
    public void invoke(String nameSpace, String command, String params, String callbackId) {
        BaseBridgeFunction function;
        synchronized (mFunctions) {
            function = mFunctions.get(nameSpace + "." + command);
        }
        if (function == null) {
            function = findInSources(nameSpace, command);
        }
        if (function == null) {
            new NoFunction().generateErrorResult(mWebView, nameSpace, command, 125002,
                    "The function is not found: " + nameSpace + "." + command, callbackId);
            return;
        }
        function.setInvokeStartTimestamp(System.currentTimeMillis());
        try {
            function.handler(mWebView, nameSpace, command, params, callbackId);
        } catch (YodaException e) {
            function.generateErrorResult(mWebView, nameSpace, command, e.getResult(), e.getMessage(), callbackId);
        } catch (Exception e) {
            function.generateErrorResult(mWebView, nameSpace, command, 125002, e.getMessage(), callbackId);
        }
    }

    /** The first function the web container's bridge sources have for the call; null when none has. */
    private BaseBridgeFunction findInSources(String nameSpace, String command) {
        for (BridgeInfoSource source : Yoda.get().getEvveTraHandler().infoSources) {
            BaseBridgeFunction function = source.getFunction(mWebView, nameSpace, command);
            if (function != null) {
                return function;
            }
        }
        return null;
    }

    /** Only answers the page. */
    private static final class NoFunction extends BaseBridgeFunction {
        @Override
        public void handler(YodaBaseWebView webView, String nameSpace, String command, String params,
                String callbackId) {
        }
    }
}
