package app.webview;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;

/**
 * Hands out the web views that pages show; each acquired view is made for the asking activity.
 */
public final class PluginRegistry {

    public enum Holder {
        INSTANCE;

        public YodaBaseWebView acquireWebView(Activity activity) {
            return activity == null ? null : new OverseaWebView(activity);
        }
    }
}
