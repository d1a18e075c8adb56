package weboptions;

/**
 * How a web view is built: whether it may be kept and reused after its page closes.
 */
public class WebViewOptions {
    public boolean cacheWebView;
}
