package oversea;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;

import app.zendalin.PreloadApiHandler;
import evvetra.YodaWebViewClient;
import f50.PreloadApiModel;

/**
 * The web view client of the app's web view. A kept web view (cacheWebView) whose renderer went away
 * is marked released, so it is not shown again.
 */
public class OverseaWebViewClient extends YodaWebViewClient {
    private final boolean mCacheWebView;
    private boolean mReleased;
    /** The page's API prefetch, set by the web activity. */
    public PreloadApiModel preloadApiModel;
    /** The page's API prefetch, set by the web fragment. */
    public PreloadApiHandler preloadHandler;

    public OverseaWebViewClient(OverseaWebView webView, boolean cacheWebView) {
        super(webView);
        mCacheWebView = cacheWebView;
    }

    public boolean getReleased() {
        return mReleased;
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        mReleased = true;
        return mCacheWebView || super.onRenderProcessGone(view, detail);
    }
}
