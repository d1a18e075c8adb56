/*
 * Supplies the web container activity with its web view and its page action handler. findWebView
 * takes a view from createWebView, which prefers a pooled OverseaWebView from the plugin registry
 * and points it at this activity. It then takes the view off any former parent and adds it,
 * filling the frame, to the refresh layout's content frame, making that frame when the layout
 * lacks it. getPageActionManager builds its handler once, from the activity, its window and
 * whatever mWebView holds at that first call.
 */
package w40;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;

import app.webcontainer.WebClientCallbacks;
import app.webview.PluginRegistry;
import app.webview.oversea.OverseaPageActionManager;
import app.yoda.YodaController;

/**
 * The web container activity's controller: a web view (a pooled one when the registry has one)
 * in the layout's refresh content, with the oversea page actions.
 */
public class DefaultYodaController extends YodaController {
    protected WebClientCallbacks mPageActionManager;

    public DefaultYodaController(Activity activity) {
        super(activity);
    }

    /** A web view made for this page: the registry's pooled one, else a new one. */
    protected YodaBaseWebView createWebView() {
        YodaBaseWebView webView = PluginRegistry.Holder.INSTANCE.acquireWebView(mActivity);
        // A pooled view of any other type is not used, and a new OverseaWebView is made instead.
        if (webView instanceof OverseaWebView) {
            ((OverseaWebView) webView).setOriginContext(mActivity);
            return webView;
        }
        return new OverseaWebView(mActivity, null, 0, null);
    }

    @Override
    public YodaBaseWebView findWebView() {
        YodaBaseWebView webView = createWebView();
        webView.setId(R.id.webview);
        // A pooled view can still be inside its previous layout, and addView throws
        // IllegalStateException for a child that already has a parent.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        SwipeRefreshLayout refreshLayout = mActivity.findViewById(R.id.yoda_refresh_layout);
        FrameLayout content = refreshLayout == null ? null : refreshLayout.findViewById(R.id.yoda_refresh_content);
        // When there is no refresh layout, the new frame is attached to nothing, so the returned
        // web view sits in a frame outside the activity's layout.
        if (content == null) {
            content = new FrameLayout(mActivity);
            if (refreshLayout != null) {
                refreshLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        content.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return webView;
    }

    @Override
    public WebClientCallbacks getPageActionManager() {
        // Made once and kept; later calls return the same handler even if mWebView has changed
        // since.
        if (mPageActionManager == null) {
            mPageActionManager = new OverseaPageActionManager(mActivity, mWebView, mActivity.getWindow(), false);
        }
        return mPageActionManager;
    }
}
