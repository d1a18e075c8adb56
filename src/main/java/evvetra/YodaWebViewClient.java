package evvetra;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.hybrid.CachedResponse;
import app.hybrid.WebRequest;
import app.offline.HyIdListSupplier;
import app.offline.OfflineResourceLoader;

/**
 * The web view client of a container web view. A page whose url names its offline package (hyId)
 * has its requests served from the package's files where they hold them.
 */
public class YodaWebViewClient extends WebViewClient {
    protected final YodaBaseWebView mWebView;
    /** The loader of the page's package, made for the hyId it was made for. */
    private OfflineResourceLoader mOfflineLoader;
    private String mOfflineHyId;

    public YodaWebViewClient(YodaBaseWebView webView) {
        mWebView = webView;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        OfflineResourceLoader loader = getOfflineLoader();
        CachedResponse response = loader != null ? loader.findResponse(new WebRequest(request), mWebView) : null;
        return response != null ? response : super.shouldInterceptRequest(view, request);
    }

    /** The loader of the page's package; null when the page's url names none. */
    private synchronized OfflineResourceLoader getOfflineLoader() {
        String url = mWebView.getCurrentUrl();
        Uri uri = url != null ? Uri.parse(url) : null;
        String hyId = uri != null && uri.isHierarchical() ? uri.getQueryParameter("hyId") : null;
        if (hyId == null || hyId.isEmpty()) {
            return null;
        }
        if (!hyId.equals(mOfflineHyId)) {
            mOfflineHyId = hyId;
            mOfflineLoader = new OfflineResourceLoader(new HyIdListSupplier<>(hyId));
        }
        return mOfflineLoader;
    }
}
