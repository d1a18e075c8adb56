/*
 * Handles taps on title bar buttons that have a role. Each tap flips the view's selected state and
 * hands the button's parameters to the page action manager when one is available. It then sends a
 * "top-bar-button-click" event to the web view, with the button's id, view type, role and behavior
 * as JSON.
 */
package app.ui.bar;

import android.view.View;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;
import com.kwai.yoda.model.TitleButtonClickParams;
import com.velbeno.gifshow.autolog.AutoLogHelper;

import bridge.WebEventDispatcher;
import app.webcontainer.ManagerProvider;
import app.webcontainer.WebClientCallbacks;

public class TitleButtonClickListener implements View.OnClickListener {

    public final TitleBarController titleBarHost;

    public final ButtonParams buttonParams;

    public TitleButtonClickListener(TitleBarController titleBarHost, ButtonParams buttonParams) {
        this.titleBarHost = titleBarHost;
        this.buttonParams = buttonParams;
    }

    @Override
    public void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        // The selected state is flipped before the event is sent, so each tap alternates it.
        view.setSelected(!view.isSelected());
        YodaBaseWebView webView = titleBarHost.webView;
        ButtonParams buttonParams = this.buttonParams;
        ManagerProvider managerProvider = webView.getManagerProvider();
        if (managerProvider != null) {
            WebClientCallbacks pageActionManager = managerProvider.getPageActionManager();
            if (pageActionManager != null) {
                pageActionManager.setButton(buttonParams);
            }
        }
        TitleButtonClickParams titleButtonClickParams = new TitleButtonClickParams();
        titleButtonClickParams.mId = buttonParams.mButtonId.mValue;
        titleButtonClickParams.mViewType = buttonParams.mViewType;
        titleButtonClickParams.mRole = buttonParams.mRole;
        // A missing page action is reported as "none", so the page always receives a behavior
        // value.
        titleButtonClickParams.mBehavior = com.kwai.middleware.azeroth.utils.NullSafeStrings.isEmpty(buttonParams.mPageAction) ? "none" : buttonParams.mPageAction;
        WebEventDispatcher.getInstance().dispatchEvent(titleBarHost.webView, "top-bar-button-click",
                com.kwai.yoda.util.GsonHelper.toJson(titleButtonClickParams), false);
    }
}
