package evvetra;

import android.webkit.WebViewClient;

import com.kwai.yoda.bridge.YodaBaseWebView;

/**
 * The web view client of a container web view.
 */
public class YodaWebViewClient extends WebViewClient {
    protected final YodaBaseWebView mWebView;

    public YodaWebViewClient(YodaBaseWebView webView) {
        mWebView = webView;
    }
}
