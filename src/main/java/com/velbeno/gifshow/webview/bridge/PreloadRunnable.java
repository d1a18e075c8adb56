/*
 * Preloads a web page into a hidden 1x1 fragment of an activity, on the thread it is posted to,
 * and reports success to the bridge whether or not the preload ran. run checks the feature flag,
 * url and activity, makes sure a container view exists, and adds any query parameter to the url.
 * It then fills a LaunchModel with no top bar, status bar, loading view or error page, and sets it
 * as the arguments of the shared static preload fragment. If no fragment tagged OverseaPreload
 * exists, it attaches that fragment hidden and loads the url in its web view. Progress is recorded
 * as the h5_preload_url user param, and errors thrown in the try block are only logged.
 */
package com.velbeno.gifshow.webview.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.bridge.core.BridgeCallback;
import app.switches2.FeatureFlags;

import kotlin.ResultKt;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.controller.YodaWebViewController;
import com.kwai.yoda.model.LaunchModel;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.webview.preload.OverseaPreloadWebFragment;
import com.velbeno.gifshow.webview.preload.OverseaPreloadWebFragment$Companion$preloadUrl$1$1;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import java.lang.ref.SoftReference;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import result.KotlinResult;

public final class PreloadRunnable implements Runnable {
    public final FragmentActivity activity;

    public final BridgeCallback<JsSuccessResult> callback;

    /**
     * Query parameter name. It must be non-null: run calls length() on it, and a null would throw
     * and be logged as fail_err.
     */
    public final String key;

    public final String url;

    /**
     * Query parameter value, with the same non-null rule as key.
     */
    public final String value;

    @Override
    public final void run() {
        OverseaPreloadWebFragment companion = OverseaPreloadWebFragment.companion;
        FragmentActivity activity = this.activity;
        String url = this.url;
        String queryKey = this.key;
        String queryValue = this.value;
        // If the flag is off or url or activity is missing, nothing is preloaded, yet the page
        // still gets success.
        if (!FeatureFlags.h5WebviewPreload.get().booleanValue() || url == null || activity == null) {
            androidx.appcompat.widget.e_2.answerSuccess(this.callback);
            return;
        }
        // Leaving this block early still reports success to the page below.
        preload:
        {
            Object result;
            try {
                // All later activity lookups go through this reference, and each get() result is
                // null-checked before use.
                SoftReference reference = new SoftReference(activity);
                Activity activity2 = (Activity) reference.get();
                if (activity2 == null) {
                    break preload;
                }
                ViewGroup viewGroup = (ViewGroup) activity2.findViewById(android.R.id.content);
                if (viewGroup == null) {
                    break preload;
                }
                // The container is created only when none with this id exists, so later runs in
                // the same activity reuse it. It takes a 1x1 pixel area in the content view.
                if (((ViewGroup) viewGroup.findViewById(R.id.fragment_webview_preload)) == null) {
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(1, 1);
                    int containerId = R.id.fragment_webview_preload;
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setId(containerId);
                    viewGroup.addView(frameLayout, layoutParams);
                }
                // Query parameters appended to the preloaded url.
                Map params;
                // Examples: k="a", v="b" gives {a=b}; k="" (any v) gives {__preload__=1}; k="a",
                // v="" takes the MapsKt.emptyMap() branch.
                if (queryKey.length() <= 0 || queryValue.length() <= 0) {
                    params = queryKey.length() > 0 && queryValue.length() == 0 ? MapsKt.emptyMap() : MapsKt.mapOf(new Pair<>("__preload__", "1"));
                } else {
                    params = MapsKt.mapOf(new Pair<>(queryKey, queryValue));
                }
                // If appendQueryParams returns null, the url is kept without parameters.
                String preloadUrl = OverseaPreloadWebFragment.appendQueryParams(url, params);
                if (preloadUrl != null) {
                    url = preloadUrl;
                }
                // The progress markers are enter here, then start, fail_context or fail_err.
                LogManagerHolder.logManager.setUserParam("h5_preload_url", "enter");
                Bundle fragmentArgs = new Bundle();
                // The fragment is a single static instance, so every run overwrites its arguments
                // before attaching or reusing it.
                OverseaPreloadWebFragment fragment = OverseaPreloadWebFragment.preloadFragment;
                LaunchModel.Builder builder = new LaunchModel.Builder(url);
                builder.setTopBarPosition("none");
                builder.setStatusBarPosition("none");
                builder.setEnableLoading(false);
                builder.enableErrorPage = Boolean.FALSE;
                if (!TextUtils.isEmpty("")) {
                    builder.title = "";
                }
                fragmentArgs.putSerializable("model", new LaunchModel(builder));
                fragment.setArguments(fragmentArgs);
                ComponentActivity lifecycleOwner = (FragmentActivity) reference.get();
                if (lifecycleOwner != null) {
                    Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                    if (lifecycle != null) {
                        // The observer is registered with the same SoftReference, not the activity
                        // itself.
                        lifecycle.addObserver(new OverseaPreloadWebFragment$Companion$preloadUrl$1$1(reference));
                    }
                }
                FragmentActivity activity3 = (FragmentActivity) reference.get();
                FragmentManager fragmentManager;
                Fragment existingFragment;
                if (activity3 != null && (fragmentManager = activity3.getSupportFragmentManager()) != null) {
                    existingFragment = fragmentManager.findFragmentByTag("OverseaPreload");
                } else {
                    existingFragment = null;
                }
                // The fragment is attached only when no OverseaPreload fragment is found. It
                // replaces the container's content and is hidden. commitNowAllowingStateLoss
                // applies this at once, before the controller is read below, and it still runs
                // after the activity has saved its state.
                if (existingFragment == null) {
                    FragmentActivity activity4 = (FragmentActivity) reference.get();
                    if (activity4 != null) {
                        FragmentManager supportFragmentManager = activity4.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            if (transaction != null) {
                                FragmentTransaction replaced = transaction.replace(R.id.fragment_webview_preload, fragment, "OverseaPreload");
                                if (replaced != null) {
                                    FragmentTransaction hidden = replaced.hide(fragment);
                                    if (hidden != null) {
                                        hidden.commitNowAllowingStateLoss();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    OverseaPreloadWebFragment.log("preload fragment is added already");
                }
                YodaWebViewController controller = fragment.webViewController;
                // A fragment with no controller or web view yet loads nothing and records
                // fail_context. It still counts as a normal value, not an error.
                YodaBaseWebView webView = controller != null ? controller.mWebView : null;
                Object value;
                if (webView != null) {
                    // Media in the preloaded page cannot start playing without a user gesture.
                    webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
                    LogManagerHolder.logManager.setUserParam("h5_preload_url", "start");
                    webView.loadUrl(url);
                    value = webView;
                } else {
                    LogManagerHolder.logManager.setUserParam("h5_preload_url", "fail_context");
                    value = Unit.INSTANCE;
                }
                // Wrapping the value means the error branch below runs only for a Throwable caught
                // from the try block.
                result = KotlinResult.constructor_impl(value);
            } catch (Throwable th) {
                result = KotlinResult.constructor_impl(ResultKt.createFailure(th));
            }
            // A caught error is logged and recorded as fail_err, but the callback still gets
            // success.
            Throwable error = KotlinResult.exceptionOrNull_impl(result);
            if (error != null) {
                LogManagerHolder.logManager.setUserParam("h5_preload_url", "fail_err");
                OverseaPreloadWebFragment companion2 = OverseaPreloadWebFragment.companion;
                OverseaPreloadWebFragment.log("preload e:" + error);
            }
        }
        androidx.appcompat.widget.e_2.answerSuccess(this.callback);
    }

    public PreloadRunnable(FragmentActivity fragmentActivity, String url, BridgeCallback<JsSuccessResult> bridgeCallback, String key, String value) {
        this.activity = fragmentActivity;
        this.url = url;
        this.callback = bridgeCallback;
        this.key = key;
        this.value = value;
    }
}
