package com.kwai.yoda.bridge;

import android.webkit.WebChromeClient;

/**
 * The chrome client of a container web view.
 */
public class YodaWebChromeClient extends WebChromeClient {
    protected final YodaBaseWebView mWebView;

    public YodaWebChromeClient(YodaBaseWebView webView) {
        mWebView = webView;
    }
}
