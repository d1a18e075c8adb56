package f50;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.zendalin.PreloadApiHandler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * The web activity's name for a page's API prefetch: the same job as the web fragment's
 * PreloadApiHandler, which does it (the API is fetched through the app's client and handed to the page).
 */
public final class PreloadApiModel {
    private final PreloadApiHandler mHandler = new PreloadApiHandler();

    /** Starts the prefetch for the page url; disposed when the page closes. */
    public Disposable preload(String url, YodaBaseWebView webView) {
        if (url == null) {
            return Disposables.disposed();
        }
        Disposable disposable = mHandler.preload(url, webView);
        return disposable != null ? disposable : Disposables.disposed();
    }
}
