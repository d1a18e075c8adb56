/*
 * Makes the refresh layout treat its child as able to scroll up whenever the owner's web view has
 * a scroll Y above 0, so a pull can start a refresh only when the page is at its top.
 */
package app.webview.oversea;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ChildScrollUpCallback implements SwipeRefreshLayout.OnChildScrollUpCallback {
    public final OverseaPageActionManager owner;

    public ChildScrollUpCallback(OverseaPageActionManager defaultPageActionManager) {
        this.owner = defaultPageActionManager;
    }

    @Override
    public final boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, View view) {
        return this.owner.mWebView.getScrollY() > 0;
    }
}
