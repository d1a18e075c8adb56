package app.evvetra;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.lang.ref.WeakReference;

/**
 * Holds a web view weakly, so a queued bridge callback does not keep a closed page alive.
 */
public class WebViewHolder {
    public final WeakReference<YodaBaseWebView> webViewRef;

    public WebViewHolder(YodaBaseWebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }
}
