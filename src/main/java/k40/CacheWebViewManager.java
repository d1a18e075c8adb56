package k40;

import android.util.Log;

import com.kwai.yoda.bridge.YodaBaseWebView;

/**
 * Holds one web view made ahead of time for the next web page that asks for the cache; the page
 * takes it (it is then gone) and logs whether it hit.
 */
public final class CacheWebViewManager {
    public static volatile YodaBaseWebView cachedWebView;

    private CacheWebViewManager() {
    }

    /** Takes the cached web view; null when none is cached. */
    public static synchronized YodaBaseWebView take() {
        YodaBaseWebView webView = cachedWebView;
        cachedWebView = null;
        return webView;
    }

    /** Level 0 is info, anything else an error. */
    public static void log(int level, String tag, String message) {
        if (level == 0) {
            Log.i(tag, message);
        } else {
            Log.e(tag, message);
        }
    }
}
