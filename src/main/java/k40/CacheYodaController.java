package k40;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;

import w40.DefaultYodaController;

/**
 * The web container's controller for a page opened with the cache: it takes the cached web view,
 * and makes one as usual when none is cached.
 */
public final class CacheYodaController extends DefaultYodaController {

    public CacheYodaController(Activity activity) {
        super(activity);
    }

    @Override
    protected YodaBaseWebView createWebView() {
        YodaBaseWebView cached = CacheWebViewManager.take();
        if (cached == null) {
            return super.createWebView();
        }
        if (cached instanceof OverseaWebView) {
            ((OverseaWebView) cached).setOriginContext(mActivity);
        }
        return cached;
    }
}
