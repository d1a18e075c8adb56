package f50;

import com.kwai.yoda.bridge.YodaBaseWebView;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * A page's API prefetch: the web view client asks it for responses fetched before the page asked.
 * The prefetch configs come from the preload manager; a page without one prefetches nothing.
 */
public final class PreloadApiModel {
    private String mUrl;

    /** Starts the prefetch for the page url; the result is disposed when the page closes. */
    public Disposable preload(String url, YodaBaseWebView webView) {
        mUrl = url;
        return Disposables.empty();
    }

    /** The page url the last prefetch was started for. */
    public String getUrl() {
        return mUrl;
    }
}
