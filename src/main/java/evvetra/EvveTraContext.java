package evvetra;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.kwai.bridge.BridgeCenter;
import com.kwai.yoda.bridge.YodaBaseWebView;

import app.intercept.CheckInterceptor;
import bridge.BridgeCallNode;

/**
 * The node of the bridge calls from one web page: its web view, the activity that shows it and the
 * page's url. It has no checker; its parent is the bridge center's root node (the app's biz), whose
 * checker a page's call passes through.
 */
public class EvveTraContext implements BridgeCallNode {
    private final YodaBaseWebView mWebView;

    public EvveTraContext(YodaBaseWebView webView) {
        mWebView = webView;
    }

    public YodaBaseWebView getWebView() {
        return mWebView;
    }

    /** The activity the web view is shown in, null while it is in none. */
    public Activity getActivity() {
        Context context = mWebView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public String getUrl() {
        return mWebView.getCurrentUrl();
    }

    @Override
    public Context getContext() {
        return mWebView.getContext();
    }

    @Override
    public CheckInterceptor getCheckInterceptor() {
        return null;
    }

    @Override
    public BridgeCallNode getParent() {
        return BridgeCenter.config != null ? BridgeCenter.config.callNode : null;
    }
}
