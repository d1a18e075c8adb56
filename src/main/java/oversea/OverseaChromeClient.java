package oversea;

import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import com.kwai.yoda.bridge.YodaWebChromeClient;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;

import app.webcontainer.ManagerProvider;
import bridgehost.CmdHandlerHolder;

/**
 * The chrome client of the app's web view: a page's title goes to the container's title bar when the
 * page has one (hasTitle); a page's ask for the location goes to the web service, which lets only
 * trusted or listed pages ask the user.
 */
public class OverseaChromeClient extends YodaWebChromeClient {
    private final boolean mHasTitle;

    public OverseaChromeClient(OverseaWebView webView, boolean hasTitle) {
        super(webView);
        mHasTitle = hasTitle;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        ManagerProvider provider = mWebView.getManagerProvider();
        if (mHasTitle && provider != null && provider.getPageActionManager() != null) {
            provider.getPageActionManager().onTitleReceived(title);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        CmdHandlerHolder.Holder.INSTANCE.host.requestGeoPermission(origin, callback, mWebView);
    }
}
