package k40;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;

import app.webcontainer.WebClientCallbacks;
import app.webview2.FileChooserActionHandler;
import w40.DefaultYodaController;

/**
 * The web container's controller for a page opened with the cache: it takes the cached web view,
 * and makes one as usual when none is cached; the links it opens go through the cache's checks.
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

    /** Links from a cached page open with the cache's check of its offline package and age. */
    @Override
    public WebClientCallbacks getPageActionManager() {
        if (mPageActionManager == null) {
            mPageActionManager = new FileChooserActionHandler(mActivity, mWebView);
        }
        return mPageActionManager;
    }
}
