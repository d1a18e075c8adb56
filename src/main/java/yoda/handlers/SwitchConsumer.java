/*
 * Single RxJava consumer whose mode picks one of three unrelated actions. In each mode, the stored
 * target and the received value are cast to the types that mode expects, so the pair passed in
 * must match the mode.
 */
package yoda.handlers;

import android.util.Log;
import android.webkit.ValueCallback;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;
import com.velbeno.gifshow.log.AppUtils2;
import com.velbeno.gifshow.webview.OverSeaWebServiceImpl;
import com.velbeno.gifshow.zygote.share.SharePanels;

import app.callback.VoidAction;
import app.core.AppServices;
import app.logging2.SocialLogger;
import app.share.model.ShareErrorCode;

import io.reactivex.functions.Consumer;

// type selects which action is run on the target
public final class SwitchConsumer implements Consumer {
    /**
     * 0 sets a web view title, 1 answers a ValueCallback, and every other value handles a share
     * panel error.
     */
    public final int type;
    /**
     * Its runtime type must fit the mode, or the cast in accept throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                // The target must be a YodaBaseWebView and the value a ButtonParams, as
                // ButtonHandler supplies.
                AppUtils2.setWebViewTitle((YodaBaseWebView) this.target, (ButtonParams) obj);
                return;
            case 1:
                ValueCallback valueCallback = (ValueCallback)this.target;
                Throwable th = (Throwable)obj;
                int i = OverSeaWebServiceImpl.DEFAULT_VALUE;
                // The callback receives null whatever the received Throwable holds.
                valueCallback.onReceiveValue(null);
                return;
            default:
                SharePanels.SharePanelBuilder sharePanelBuilder = (SharePanels.SharePanelBuilder)this.target;
                Throwable e = (Throwable)obj;
                // The full stack trace is logged under the shareFeature and shareChainTag tags
                // before any other handling.
                SocialLogger.INSTANCE.infoWithTag("shareFeature", "shareChainTag", "showSharePanel exp = " + Log.getStackTraceString(e));
                VoidAction listener = sharePanelBuilder.stateListener;
                // The builder's state listener runs only when one is set, and it runs before the
                // error is reported as SHOW_PANEL_ERROR.
                if (listener != null) {
                    listener.execute();
                }
                AppServices.reportShareError(e.getMessage(), ShareErrorCode.SHOW_PANEL_ERROR);
        }
    }

    /**
     * The target comes first and the mode second, as in new SwitchConsumer(webView, 0) from
     * ButtonHandler.
     */
    public SwitchConsumer(final Object o, final int type) {
        this.type = type;
        this.target = o;
    }
}
