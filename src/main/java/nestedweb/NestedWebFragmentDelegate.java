package nestedweb;

import android.view.Window;

import androidx.fragment.app.Fragment;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.webview.oversea.OverseaWebFragmentDelegate;

/**
 * The web fragment's controller for a page shown inside a scrolling parent: its web view takes
 * part in nested scrolling.
 */
public class NestedWebFragmentDelegate extends OverseaWebFragmentDelegate {
    public NestedWebFragmentDelegate(Window window, Fragment fragment, boolean hasTitle) {
        super(window, fragment, hasTitle);
    }

    @Override
    public YodaBaseWebView initWebView() {
        YodaBaseWebView webView = super.initWebView();
        if (webView != null) {
            webView.setNestedScrollingEnabled(true);
        }
        return webView;
    }
}
