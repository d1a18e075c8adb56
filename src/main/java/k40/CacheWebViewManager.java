package k40;

import android.util.Log;

import com.kwai.yoda.bridge.YodaBaseWebView;

/**
 * Holds one web view made ahead of time for the next web page that asks for the cache; the page
 * takes it (it is then gone) and logs whether it hit.
 */
public final class CacheWebViewManager {
    public static volatile YodaBaseWebView cachedWebView;
    /** Whether pages that ask for it (isTestCacheWeb) open with the cached web view. */
    public static volatile boolean enabled = true;
    /** The offline package version the cached page was made from; -1 before any. */
    public static volatile int cachedVersion = -1;
    /** When the cached page was last made fresh (ms); -1 before the first time. */
    public static volatile long loadStartTime = -1L;
    /** How long a cached page is used before it is made fresh again (ms). */
    public static final long timeoutMillis = 30 * 60 * 1000L;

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

    public static boolean isEnabled() {
        return enabled;
    }

    /** Drops the cached web view, so the next page makes a fresh one, and starts its time window now. */
    public static synchronized void reset() {
        YodaBaseWebView webView = cachedWebView;
        cachedWebView = null;
        if (webView != null) {
            webView.destroy();
        }
        loadStartTime = System.currentTimeMillis();
    }

    /** Logs why the cached page is made fresh: "cold", "offline" (new package) or "timeout". */
    public static void reportLoad(String type) {
        log(0, "CacheWebView", "reload: " + type);
    }
}
