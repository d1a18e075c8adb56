package webcache;

import android.webkit.WebView;

import weblog.Logger;

/**
 * Keeps track of web views kept for reuse and reports what happens to them.
 */
public final class WebViewCacheManager {
    private static final WebViewCacheManager sInstance = new WebViewCacheManager();

    private WebViewCacheManager() {
    }

    public static WebViewCacheManager getInstance() {
        return sInstance;
    }

    /** Reports one event of a kept web view (key and value); an error goes to the error level. */
    public void report(WebView webView, String key, String value, boolean isError) {
        Logger.log(isError ? 1 : 0, "CacheWebView", key + "=" + value + " url=" + webView.getUrl());
    }
}
