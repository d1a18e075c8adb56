/*
 * Drives a web page hosted in a fragment: it picks or builds the web view, places it inside the
 * fragment's refresh layout, and lazily creates the page-action, status-bar and view-component
 * managers that the base controller asks for. onCreate reads the launch URL from the fragment
 * arguments, runs the base setup with any exception logged through the host bridge, and then
 * configures the created web view. The window given to the constructor is shared by the
 * page-action and status-bar managers. Each manager is built on its first request and reused
 * afterwards.
 */
package app.webview.oversea;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.StatusBarParams;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.e_2;
import com.velbeno.utility.plugin.PluginManager;

import app.webview2.YodaDialogBridge;
import hostapi.HostBridge;
import hostapi.HostBridgeProvider;
import app.hardware.PreloadUrlMatcher;
import app.webview.PluginRegistry;
import app.connection.Intrinsics;
import app.util2.GameUtils;
import app.webcontainer.WebClientCallbacks;
import app.webcontainer.StatusBarManager;
import app.webcontainer.ViewComponentManager;
import webhost.BaseWebController;

import java.io.Serializable;

import lang.KotlinResult;
import kotlin.Unit;

public class OverseaWebFragmentDelegate extends BaseWebController {
    public final boolean hasTitle;
    public OverseaPageActionManager pageActionManager;
    public StatusBarManager statusBarManager;
    /**
     * Set once the web view has been added to a container, so later findWebView calls don't add it
     * again.
     */
    public boolean viewAdded;
    public ViewComponentManager viewComponentManager;
    public Window window;

    @Override // BaseWebController
    public ViewComponentManager getViewComponentManager() {
        // Rooted at the yoda_root view, or at null when the fragment has no view yet; the result
        // is cached either way.
        if (this.viewComponentManager == null) {
            View view = this.hostFragment.getView();
            this.viewComponentManager = new YodaDialogBridge(view != null ? view.findViewById(R.id.yoda_root) : null, null);
        }
        ViewComponentManager viewComponentManager = this.viewComponentManager;
        if (viewComponentManager != null) {
            return viewComponentManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewComponentManager");
        throw null;
    }

    @Override // BaseWebController
    public YodaBaseWebView findWebView() {
        YodaBaseWebView createWebView;
        Activity activity = com.airbnb.lottie.d.activityOf(getContext());
        ViewGroup viewGroup = null;
        // Without an activity, the view is created with the fragment's context and none of the id,
        // container or title steps below run.
        if (activity == null) {
            createWebView = createWebView(null);
            if (createWebView == null) {
                return new OverseaWebView(getContext(), null, 0, null);
            }
            return createWebView;
        }
        createWebView = createWebView(activity);
        // A null result, or one that isn't an OverseaWebView, is replaced with a new
        // OverseaWebView; a reused one gets the activity as its origin context.
        if (createWebView == null || !(createWebView instanceof OverseaWebView)) {
            createWebView = new OverseaWebView(activity, null, 0, null);
        } else {
            ((OverseaWebView) createWebView).setOriginContext(activity);
        }
        if (activity instanceof FragmentActivity) {
            ((OverseaWebView) createWebView).setId(R.id.webview);
        }
        // The flag is set only when a container was actually found, so a missing container lets a
        // later call try again.
        if (!this.viewAdded) {
            ViewGroup findContentContainer = findContentContainer(null);
            if (findContentContainer != null) {
                findContentContainer.addView(createWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                viewGroup = findContentContainer;
            }
            if (viewGroup != null) {
                this.viewAdded = true;
            }
        }
        ((OverseaWebView) createWebView).setHasTitle(this.hasTitle);
        return createWebView;
    }

    @Override // BaseWebController
    public boolean onCreate() {
        Object result;
        Uri uri;
        Serializable obj;
        Bundle arguments = this.hostFragment.getArguments();
        // The URL counts only if the "model" argument is a LaunchModel with a non-empty URL;
        // otherwise uri stays null.
        if (arguments == null || (obj = arguments.getSerializable("model")) == null || !(obj instanceof LaunchModel)) {
            uri = null;
        } else {
            String url = ((LaunchModel) obj).getUrl();
            if (url == null || TextUtils.isEmpty(url)) {
                uri = null;
            } else {
                uri = Uri.parse(url);
            }
        }
        boolean showLoading = uri != null && uri.getPath() != null && GameUtils.getBooleanQueryParam(uri, "showLoading", false);
        boolean created = true;
        // The base onCreate and any exception it throws are wrapped, so a failure makes created
        // false instead of propagating.
        try {
            if (!super.onCreate() || this.mWebView == null) {
                created = false;
            }
            result = KotlinResult.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            created = false;
            result = KotlinResult.constructor_impl(kotlin.ResultKt.createFailure(th));
        }
        // Only a thrown exception is logged; super.onCreate returning false or a missing web view
        // is not.
        Throwable error = KotlinResult.exceptionOrNull_impl(result);
        if (error != null) {
            HostBridge hostBridge = HostBridgeProvider.Holder.INSTANCE.get();
            if (hostBridge != null) {
                hostBridge.logException(error);
            }
        }
        // Web view settings and the status-bar change are applied only after a successful setup.
        if (created) {
            e_2.enableJsAndDomStorage(this.mWebView);
            // A page launched with showLoading gets its status bar switched to the "fixed"
            // position.
            if (showLoading) {
                StatusBarParams statusBarParams = new StatusBarParams();
                statusBarParams.mPosition = "fixed";
                getStatusBarManager().updateStatusBar(statusBarParams);
            }
        }
        return created;
    }

    @Override // BaseWebController
    public void onDestroy() {
        // Only a manager that was already created is passed on; the lazy getter is not called
        // here, so destroying never builds one.
        ViewComponentManager viewComponentManager = this.viewComponentManager;
        if (viewComponentManager != null) {
            if (viewComponentManager != null) {
                com.airbnb.lottie.d.setEventBusRegistered(viewComponentManager, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewComponentManager");
                throw null;
            }
        }
        super.onDestroy();
    }

    @Override // BaseWebController
    public WebClientCallbacks getPageActionManager() {
        if (this.pageActionManager == null) {
            boolean z = false;
            Activity activity = null;
            Fragment fragment = this.hostFragment;
            // Swipe-back can be disabled only by a SwipeBackFragment host; any other fragment
            // leaves it enabled.
            if (fragment instanceof SwipeBackFragment) {
                z = ((SwipeBackFragment) fragment).isSwipeBackDisabled();
            }
            View view = this.mWebView;
            if (view != null) {
                // The activity comes from the web view's context, falling back to the host
                // bridge's current activity; with no web view it stays null.
                Activity viewActivity = com.airbnb.lottie.d.activityOf(view.getContext());
                activity = viewActivity;
                if (viewActivity == null) {
                    HostBridge hostBridge = HostBridgeProvider.Holder.INSTANCE.get();
                    if (hostBridge != null) {
                        activity = hostBridge.getCurrentActivity();
                    } else {
                        activity = null;
                    }
                }
            }
            // Built once with the window, web view and activity known at the first call; later
            // changes aren't picked up.
            this.pageActionManager = new OverseaPageActionManager(activity, this.mWebView, this.window, z);
        }
        OverseaPageActionManager overseaPageActionManager = this.pageActionManager;
        if (overseaPageActionManager != null) {
            return overseaPageActionManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPageActionManager");
        throw null;
    }

    @Override // BaseWebController
    public StatusBarManager getStatusBarManager() {
        // The window, fragment and web view are captured on the first call, so a call before
        // initWebView keeps a null web view.
        if (this.statusBarManager == null) {
            Window window2 = this.window;
            Fragment fragment = this.hostFragment;
            YodaBaseWebView view = this.mWebView;
            this.statusBarManager = new OverseaStatusBarManager(window2, fragment, view);
        }
        StatusBarManager statusBarManager2 = this.statusBarManager;
        if (statusBarManager2 != null) {
            return statusBarManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("statusBarManager");
        throw null;
    }

    public OverseaWebFragmentDelegate(Window window2, Fragment delegate, boolean z) {
        super(delegate);
        this.hasTitle = z;
        this.window = window2;
    }

    public OverseaWebFragmentDelegate(Window window2, Fragment delegate, boolean hasTitle, int defaultsMask) {
        super(delegate);
        // Bit value 4 in defaultsMask forces hasTitle to true, e.g. mask 4 with false gives true;
        // with mask 0 the passed value is kept.
        hasTitle = (defaultsMask & 4) != 0 ? true : hasTitle;
        this.hasTitle = hasTitle;
        this.window = window2;
    }

    @Override // BaseWebController
    public YodaBaseWebView initWebView() {
        YodaBaseWebView initWebView = super.initWebView();
        String userAgentString = initWebView.getSettings().getUserAgentString();
        // The preload marker is added only when a host bridge exists, prefetch is on and the
        // current URL matches; the agent then becomes the old string plus " preload_api/1".
        if (HostBridgeProvider.Holder.INSTANCE.get() != null && PluginManager.get(WebViewPlugin.class).isOpenPrefetch() && PreloadUrlMatcher.isPreloadUrl(initWebView.getCurrentUrl())) {
            initWebView.getCurrentUrl();
            initWebView.getSettings().setUserAgentString(userAgentString + " preload_api/1");
        }
        return initWebView;
    }

    public YodaBaseWebView createWebView(Activity activity) {
        // With an activity, a view from the plugin registry is used; findWebView handles a null
        // result or one of another type.
        if (activity == null) {
            return new OverseaWebView(getContext(), null, 0, null);
        }
        return PluginRegistry.Holder.INSTANCE.acquireWebView(activity);
    }

    public ViewGroup findContentContainer(FrameLayout frameLayout) {
        ViewGroup viewGroup = frameLayout;
        // A frame layout that is passed in is returned as is; only with null is the container
        // searched in the fragment's view.
        if (viewGroup == null) {
            SwipeRefreshLayout refreshLayout = null;
            View view = this.hostFragment.getView();
            if (view != null) {
                refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.yoda_refresh_layout);
            }
            if (refreshLayout == null) {
                View view2 = this.hostFragment.getView();
                if (view2 != null) {
                    refreshLayout = (SwipeRefreshLayout) view2.findViewById(R.id.yoda_refresh_layout);
                }
            }
            // The web view goes into the yoda_refresh_content child of the refresh layout; with no
            // refresh layout the result is null and the view is not added.
            if (refreshLayout != null) {
                viewGroup = (ViewGroup) refreshLayout.findViewById(R.id.yoda_refresh_content);
            } else {
                return null;
            }
        }
        return viewGroup;
    }
}
