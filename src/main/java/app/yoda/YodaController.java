package app.yoda;

import android.app.Activity;
import android.content.Intent;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;

import java.io.Serializable;

import app.ui.bar.BasePageActionManager;
import app.ui.bar.StatusBarController;
import app.webcontainer.StatusBarManager;
import app.webcontainer.WebClientCallbacks;

/**
 * Runs one web page inside an activity: builds the web view through findWebView(), loads the
 * launch model's URL, hands activity results and resumes to the page's action manager.
 */
public abstract class YodaController extends controller.YodaController {
    protected final Activity mActivity;
    protected YodaBaseWebView mWebView;
    protected LaunchModel mLaunchModel;
    private StatusBarManager mStatusBarManager;

    public YodaController(Activity activity) {
        mActivity = activity;
    }

    public abstract YodaBaseWebView findWebView();

    public abstract WebClientCallbacks getPageActionManager();

    /** False when no web view could be made; otherwise the launch URL (intent extra "model") is loaded. */
    public boolean onCreate() {
        mWebView = findWebView();
        if (mWebView == null) {
            return false;
        }
        if (mWebView instanceof OverseaWebView) {
            ((OverseaWebView) mWebView).setYodaController(this);
        }
        Intent intent = mActivity.getIntent();
        Serializable model = intent != null ? intent.getSerializableExtra("model") : null;
        if (model instanceof LaunchModel) {
            mLaunchModel = (LaunchModel) model;
        }
        WebClientCallbacks manager = getPageActionManager();
        if (manager instanceof BasePageActionManager) {
            ((BasePageActionManager) manager).checkNetworkAndLoad();
        }
        if (mLaunchModel != null && mLaunchModel.getUrl() != null) {
            mWebView.loadUrl(mLaunchModel.getUrl());
        }
        return true;
    }

    @Override
    public boolean interceptActivityResult(int requestCode, int resultCode, Intent data) {
        WebClientCallbacks manager = getPageActionManager();
        return manager != null && manager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        WebClientCallbacks manager = getPageActionManager();
        if (manager instanceof BasePageActionManager) {
            ((BasePageActionManager) manager).handleResume();
        }
    }

    public StatusBarManager getStatusBarManager() {
        if (mStatusBarManager == null) {
            mStatusBarManager = new StatusBarController(mActivity, mWebView);
        }
        return mStatusBarManager;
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
