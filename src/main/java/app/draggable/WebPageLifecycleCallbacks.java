/*
 * Keeps a shared registry, keyed by web view hash code, of weak references to the current page,
 * for fragments tagged oversea_draggable_web_fragment only: view creation registers the page and
 * destruction removes it. Both callbacks cast this to OverseaWebPresenter to reach its fragment's
 * web view, so a subclass of another type throws ClassCastException on a tagged fragment.
 */
package app.draggable;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgeargs.BridgeArgUtil;
import app.webview.oversea.OverseaWebPresenter;
import g40.WebContainer;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public abstract class WebPageLifecycleCallbacks<T> extends FragmentManager.FragmentLifecycleCallbacks implements PageHost<T> {
    public WebContainer page;

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
        super.onFragmentDestroyed(fm, fragment);
        if (!"oversea_draggable_web_fragment".equals(fragment.getTag())) {
            return;
        }
        YodaBaseWebView webView = ((OverseaWebPresenter) this).fragment.webView;
        if (webView != null && page != null) {
            // Unregister the page stored for this web view
            ConcurrentHashMap<Integer, WeakReference<Object>> pages = BridgeArgUtil.objectMap.get("KEY_WEB_PAGE");
            if (pages != null) {
                pages.remove(Integer.valueOf(webView.hashCode()));
            }
        }
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        if (!"oversea_draggable_web_fragment".equals(f.getTag())) {
            return;
        }
        YodaBaseWebView webView = ((OverseaWebPresenter) this).fragment.webView;
        if (webView != null && page != null) {
            // Register the page under the web view's hash code
            ConcurrentHashMap<Integer, WeakReference<Object>> pages = BridgeArgUtil.objectMap.get("KEY_WEB_PAGE");
            if (pages == null) {
                // Created on first registration; destruction skips removal while no registry
                // exists.
                pages = new ConcurrentHashMap<>();
                BridgeArgUtil.objectMap.put("KEY_WEB_PAGE", pages);
            }
            // The weak reference does not keep the page alive while registered, and a second put
            // for the same hash code replaces the earlier page.
            pages.put(webView.hashCode(), new WeakReference<>(page));
        }
    }
}
