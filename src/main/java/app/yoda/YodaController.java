package app.yoda;

import android.app.Activity;
import android.content.Intent;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;

import java.io.Serializable;

import app.ui.bar.BasePageActionManager;
import app.ui.bar.StatusBarController;
import app.ui.bar.TitleBarController;
import app.webcontainer.ManagerProvider;
import app.webcontainer.StatusBarManager;
import app.webcontainer.ViewComponentManager;
import app.webcontainer.WebClientCallbacks;

import com.torrotra.snaplaycoin.R;

/**
 * Runs one web page inside an activity: builds the web view through findWebView(), loads the
 * launch model's URL, hands activity results and resumes to the page's action manager. It is the
 * web view's manager provider: the page's title bar, status bar and view components.
 */
public abstract class YodaController extends controller.YodaController implements ManagerProvider {
    protected final Activity mActivity;
    protected YodaBaseWebView mWebView;
    protected LaunchModel mLaunchModel;
    private StatusBarManager mStatusBarManager;
    private TitleBarController mTitleBarManager;
    private ViewComponentManager mViewComponentManager;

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
        mWebView.setManagerProvider(this);
        if (mWebView instanceof OverseaWebView) {
            ((OverseaWebView) mWebView).attach(this);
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

    /** The layout's title bar (title_layout); null when the page has none. */
    @Override
    public TitleBarController getTitleBarManager() {
        if (mTitleBarManager == null && mWebView != null) {
            android.view.View container = mActivity.findViewById(R.id.title_layout);
            if (container != null) {
                mTitleBarManager = new TitleBarController(container, mWebView);
            }
        }
        return mTitleBarManager;
    }

    /** The page's view components; none until one is set (the callers skip a null manager). */
    @Override
    public ViewComponentManager getViewComponentManager() {
        return mViewComponentManager;
    }

    public void setViewComponentManager(ViewComponentManager viewComponentManager) {
        mViewComponentManager = viewComponentManager;
    }

    @Override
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
