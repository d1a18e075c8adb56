package webhost;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;

import java.io.Serializable;

import app.ui.bar.TitleBarController;
import app.webcontainer.ManagerProvider;
import controller.YodaController;

/**
 * Runs one web page inside a fragment: builds the web view through initWebView(), makes itself the
 * web view's manager provider, and loads the launch model's URL (argument "model").
 */
public abstract class BaseWebController extends YodaController implements ManagerProvider {
    public final Fragment hostFragment;
    public YodaBaseWebView mWebView;
    public LaunchModel mLaunchModel;
    private TitleBarController mTitleBarManager;

    public BaseWebController(Fragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    public Context getContext() {
        return hostFragment.getContext();
    }

    public abstract YodaBaseWebView findWebView();

    /** The page's web view, with this controller as its manager provider. */
    public YodaBaseWebView initWebView() {
        YodaBaseWebView webView = findWebView();
        if (webView != null) {
            webView.setManagerProvider(this);
            if (webView instanceof OverseaWebView) {
                ((OverseaWebView) webView).attach(this);
            }
        }
        return webView;
    }

    /** False when no web view could be made; otherwise the launch URL is loaded. */
    @Override
    public boolean onCreate() {
        Bundle arguments = hostFragment.getArguments();
        Serializable model = arguments != null ? arguments.getSerializable("model") : null;
        if (model instanceof LaunchModel) {
            mLaunchModel = (LaunchModel) model;
        }
        mWebView = initWebView();
        if (mWebView == null) {
            return false;
        }
        if (mLaunchModel != null && mLaunchModel.getUrl() != null) {
            mWebView.loadUrl(mLaunchModel.getUrl());
        }
        return true;
    }

    /** The fragment view's title bar (title_layout); null when it has none. */
    @Override
    public TitleBarController getTitleBarManager() {
        View view = hostFragment.getView();
        if (mTitleBarManager == null && mWebView != null && view != null) {
            View container = view.findViewById(R.id.title_layout);
            if (container != null) {
                mTitleBarManager = new TitleBarController(container, mWebView);
            }
        }
        return mTitleBarManager;
    }

    @Override
    public YodaBaseWebView getWebView() {
        return mWebView;
    }

    @Override
    public LaunchModel getLaunchModel() {
        return mLaunchModel;
    }
}
