/*
 * Applies page style parameters to the title bar manager of the target web view. The call is
 * skipped without error when the manager provider or title bar manager is absent.
 */
package yoda.handlers;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.PageStyleParams;

import app.connection.Intrinsics;
import app.webcontainer.ManagerProvider;
import app.webcontainer.TitleBarManager;

import io.reactivex.functions.Consumer;

public final class TopBarStyleConsumer implements Consumer {
    public final Object target;

    @Override public final void accept(Object obj) {
        // The target must be a YodaBaseWebView and the value a PageStyleParams, or these casts
        // throw ClassCastException.
        YodaBaseWebView webView = (YodaBaseWebView) this.target;
        PageStyleParams pageStyleParams = (PageStyleParams) obj;
        // A null target is rejected here, unlike the null provider and manager checks that follow,
        // which just skip the update.
        Intrinsics.throwIllegalArgumentIfNull(webView, "$this$setTopBarStyle");
        ManagerProvider managerProvider = webView.getManagerProvider();
        if (managerProvider != null) {
            TitleBarManager titleBarManager = managerProvider.getTitleBarManager();
            if (titleBarManager != null) {
                titleBarManager.setPageStyle(pageStyleParams);
            }
        }
    }
    public TopBarStyleConsumer(final Object o, final int n) {
        this.target = o;
    }

}
