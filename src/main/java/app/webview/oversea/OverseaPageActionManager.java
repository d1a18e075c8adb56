/*
 * Hosts a web page's page-level actions: opening a new page from a launch request, clearing the
 * pull-to-refresh state, and returning a file picked through the system chooser. In onLaunch the
 * URL is first rewritten by the host bridge, when one is registered and returns non-null, before
 * the target intent is chosen. The constructor wires the swipe-back layout and the refresh layout
 * directly, which is why the two init hooks are empty. The refresh listener and scroll-up callback
 * both receive this manager.
 */
package app.webview.oversea;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.PullLoadingResultParams;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.api.rn.Krn;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.webview.yoda.widget.SwipeBackLayout2;
import com.velbeno.utility.Handlers;
import com.velbeno.utility.plugin.PluginManager;

import hostapi.HostBridge;
import hostapi.HostBridgeProvider;
import app.imagesave.UriPathResolver;
import app.ui.bar.BasePageActionManager;
import app.util7.PermissionSettingsNavigator;
import app.connection.Intrinsics;
import app.util.UriChecks;
import app.util2.GameUtils;

import java.io.File;

public final class OverseaPageActionManager extends BasePageActionManager {
    /**
     * Token for Handlers.MAIN_HANDLER: onPullLoadingResult drops every callback or message posted
     * with this object.
     */
    public static final Object lock = new Object();

    /**
     * Left empty because the constructor already builds and attaches the swipe-back layout; the
     * refresh layout is likewise set up there.
     */
    @Override
    public final void initSwipeBackLayout() {}

    @Override
    public final void initRefreshLayout() {}

    @Override
    public final void onLaunch(LaunchModel launchModel) {
        // The rewritten URL is stored back on the model, so both the redirect check and the
        // "model" extra see the rewritten value.
        String url = launchModel.getUrl();
        HostBridge hostBridge = HostBridgeProvider.Holder.INSTANCE.get();
        if (hostBridge != null) {
            String rewrittenUrl = hostBridge.rewriteUrl(url);
            if (rewrittenUrl != null) {
                url = rewrittenUrl;
            }
        }
        launchModel.setUrl(url);
        Activity activity = this.mActivity;
        Krn krn = Krn.INSTANCE;
        Intent buildIntentByWebUrl;
        // Redirect URLs get the intent built by Krn, and checkNotNull fails fast if it returns
        // null; any other URL opens the web activity class with the whole LaunchModel.
        if (krn.isRedirectUrl(launchModel.getUrl())) {
            buildIntentByWebUrl = krn.buildIntentByWebUrl(activity, launchModel.getUrl());
            Intrinsics.checkNotNull(buildIntentByWebUrl);
        } else {
            Class kwaiWebClass = PluginManager.get(WebViewPlugin.class).getKwaiWebClass();
            buildIntentByWebUrl = new Intent(activity, kwaiWebClass).putExtra("userIntentRealTime", SystemClock.elapsedRealtime())
                    .putExtra("userIntentTimestamp", System.currentTimeMillis()).putExtra("model", launchModel);
        }
        // The new-task flag is added on both branches.
        buildIntentByWebUrl = buildIntentByWebUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String url2 = launchModel.getUrl();
        // Only an explicit true turns animations off, e.g. "...?noPageSwitchAnim=true" sets all
        // four animation extras to 0; a missing parameter, the default false or a null URL leaves
        // them unset.
        if (!(url2 == null || !GameUtils.getBooleanQueryParam(Uri.parse(url2), "noPageSwitchAnim", false))) {
            buildIntentByWebUrl.putExtra("start_enter_page_animation", 0);
            buildIntentByWebUrl.putExtra("start_exit_page_animation", 0);
            buildIntentByWebUrl.putExtra("finish_exit_page_animation", 0);
            buildIntentByWebUrl.putExtra("finish_enter_page_animation", 0);
        }
        this.mActivity.startActivity(buildIntentByWebUrl);
    }

    @Override
    public final void onPullLoadingResult(PullLoadingResultParams pullLoadingResultParams) {
        // The spinner is stopped only if a refresh layout was found in the constructor.
        Handlers.MAIN_HANDLER.removeCallbacksAndMessages(lock);
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 200 is handled here; false lets other handlers take other results.
        if (requestCode != 200) {
            return false;
        }
        // On cancel or a null intent, finishFileChoose still runs and
        // true is returned.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Invalid data is refused: the page hears null and can choose again.
            if (UriChecks.isUnsupported(intent.getData())) {
                finishFileChoose();
                return false;
            }
            // Without read permission the choice is only logged and the page still receives
            // finishFileChoose with nothing selected.
            if (PermissionSettingsNavigator.hasReadStoragePermission()) {
                Uri data = intent.getData();
                if (data != null) {
                    String filePath = UriPathResolver.getFilePath(this.mActivity, data);
                    if (filePath != null) {
                        onUrisSelected(Uri.fromFile(new File(filePath)));
                    }
                }
            } else {
                com.facebook.internal.f_2.logError("DefaultPageActionManager", "READ_EXTERNAL_STORAGE Permission Denied");
            }
        }
        finishFileChoose();
        return true;
    }

    /**
     * disableSwipeBack keeps the swipe-back layout from attaching, and a null window also skips
     * attaching.
     */
    public OverseaPageActionManager(final Activity activity, final YodaBaseWebView yodaBaseWebView, final Window window, final boolean disableSwipeBack) {
        super(activity, yodaBaseWebView);
        SwipeBackLayout2 swipeBackLayout2 = new SwipeBackLayout2(this.mActivity);
        this.swipeBackLayout = swipeBackLayout2;
        if (window != null && !disableSwipeBack) {
            swipeBackLayout2.attach(this.mActivity, window);
        }
        this.mWebView.requestFocus(View.FOCUS_DOWN);
        SwipeRefreshLayout swipeRefreshLayout;
        // With a window, the refresh layout is looked up in that window, otherwise in the
        // activity's own views.
        if (window != null) {
            swipeRefreshLayout = (SwipeRefreshLayout) window.findViewById(R.id.yoda_refresh_layout);
        } else {
            swipeRefreshLayout = (SwipeRefreshLayout) this.mActivity.findViewById(R.id.yoda_refresh_layout);
        }
        this.refreshLayout = swipeRefreshLayout;
        if (this.refreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new PageRefreshListener(this));
            // Pull-to-refresh starts disabled; the listener and scroll-up callback are installed,
            // but the user can't pull until the layout is enabled.
            this.refreshLayout.setEnabled(false);
            this.refreshLayout.setNestedScrollingEnabled(true);
            this.refreshLayout.setOnChildScrollUpCallback(new ChildScrollUpCallback(this));
        }
    }
}
