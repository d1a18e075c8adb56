/*
 * Holds the web fragment that WebFragmentAttachTask inserts, and is itself registered as that
 * fragment's lifecycle callbacks.
 */
package app.webview.oversea;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;

import app.draggable.WebPageLifecycleCallbacks;

public class OverseaWebPresenter extends WebPageLifecycleCallbacks<YodaBaseWebView> {
    public OverseaWebFragment fragment;
}
