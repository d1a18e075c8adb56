/*
 * Handles the component.backOrCloseWeb bridge command by either moving the web view back in its
 * history or closing the current web container. BackOrCloseParams picks the branch and PageStack
 * supplies the container to close. Either way, the JavaScript caller is then answered with a
 * success result.
 */
package touch;

import androidx.fragment.app.FragmentActivity;

import app.draggable.PageStack;

import statusbar.StatusBarUtils;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.yoda.bridge.function.GsonFunction;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import g40.WebContainer;

import kotlin.jvm.internal.Intrinsics;

public final class BackOrCloseWebFunction extends GsonFunction<BackOrCloseParams> {
    @Override
    public String command() {
        return "backOrCloseWeb";
    }

    @Override
    public String nameSpace() {
        return "component";
    }

    @Override
    public void handle(
            FragmentActivity activity,
            YodaBaseWebView webView,
            String param,
            String callback,
            BackOrCloseParams data,
            String callbackName) {
        BackOrCloseParams params = data;
        // Going back happens only when there are no params, or closeWeb is explicitly false, and
        // history exists; params with closeWeb absent (null) fall through to closing, as does
        // true.
        if ((params == null || Intrinsics.areEqual(params.getCloseWeb(), Boolean.FALSE)) && webView.canGoBack()) {
            webView.goBack();
        } else if (com.airbnb.lottie.d.isAlive(activity)) {
            WebContainer webContainer = PageStack.Holder.instance.current();
            if (webContainer != null) {
                // Only non-dialog containers whose runtime status bar position is "none" get the
                // status bar style reapplied before closing.
                if (!webContainer.isDialog()
                        && Intrinsics.areEqual("none", webView.getRunTimeState().getStatusBarPosition())) {
                    StatusBarUtils.applyStatusBarStyle(activity.getWindow(), false);
                }
                webContainer.close();
            }
        }
        this.callBackFunction(webView, new JsSuccessResult(), param, callback, null, callbackName);
    }
}
