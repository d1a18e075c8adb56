/*
 * Describes a web request for the cache layer, built either from a bare Uri or from a WebView
 * request, with an optional cache configuration.
 */
package app.hybrid;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.HashMap;
import java.util.Map;

import yoda.cache.YodaCache;

public class WebRequest
{
    public boolean isMainFrame;
    public Uri uri;
    public Map<String, String> requestHeaders;
    public String method;

    public YodaCache.CacheConfig cacheStrategy;

    /**
     * Returns the set strategy, or YodaCache.defaultConfig when none is set, which is the case
     * right after either constructor.
     */
    public YodaCache.CacheConfig getCacheStrategy()
    {
        YodaCache.CacheConfig cacheStrategy = this.cacheStrategy;

        if (cacheStrategy != null) {
            return cacheStrategy;
        }

        return YodaCache.defaultConfig;
    }

    /**
     * Starts with an empty mutable header map; isMainFrame stays false and method stays null.
     */
    public WebRequest( Uri uri )
    {
        this.uri = uri;
        this.requestHeaders = new HashMap<>();
    }

    public WebRequest( WebResourceRequest webRequest )
    {
        this.uri = webRequest.getUrl();
        this.requestHeaders = webRequest.getRequestHeaders();
        this.isMainFrame = webRequest.isForMainFrame();
        this.method = webRequest.getMethod();
    }
}
