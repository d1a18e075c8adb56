package oversea;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;

import plugin.BridgePlugin;

/**
 * What a page calls as {@code __evveTraBridge__.invoke(nameSpace, command, params, callbackId)}: the call
 * goes, on the main thread, to the web view's bridge plugin (none registered: the call is dropped).
 */
public class OverseaJsBridge {
    private final OverseaWebView mWebView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public OverseaJsBridge(OverseaWebView webView) {
        mWebView = webView;
    }

    @JavascriptInterface
    public void invoke(final String nameSpace, final String command, final String params, final String callbackId) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                BridgePlugin plugin = mWebView.getPlugin(BridgePlugin.class);
                if (plugin != null) {
                    plugin.invoke(nameSpace, command, params, callbackId);
                }
            }
        });
    }
}
