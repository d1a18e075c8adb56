/*
 * Declares what other modules call on the web container: the activity class and intents that open
 * a url, half-page and draggable fragments built from HalfPageParams, page-stack bookkeeping, and
 * events for the pages' JS bridges. Several calls come in overloads that differ only in how much
 * the caller supplies, such as an intent built from one LaunchParams or from a context, url, page
 * id and extra.
 */
package com.velbeno.gifshow.api.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.KwaiDialogFragment;

import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.gifshow.webview.yoda.fragment.dialog.FullScreenListener;
import com.velbeno.utility.plugin.Plugin;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;

import app.util7.PageInfo;
import pagestack.PageStackInfo;

import pagestack.LaunchParams;

/**
 * The web container: its activity class, web intents and fragments, and events sent to the pages'
 * JS bridges.
 */
public interface WebViewPlugin extends Plugin {
    Class<? extends Activity> getKwaiWebClass();

    boolean isOpenPrefetch();

    Intent createKwaiWebIntent(LaunchParams launchParams);

    Fragment createWebFragment(HalfPageParams halfPageParams);

    KwaiDialogFragment createDraggableFragment(HalfPageParams halfPageParams);

    String getDecodeUrl(String url);

    boolean enableEscapeTrimMemory(Activity activity);

    /**
     * The intent comes back through an Observable, so nothing arrives until the caller subscribes;
     * this form takes an optimized Uri next to the raw url.
     */
    Observable<Intent> createIntentObservable(Context context, String url, Uri optimizedUrl);

    List<PageStackInfo> getPageStackInfos();

    /** The extra that carries the page id in web intents. */
    String urlKey();

    boolean inWhiteListToLoad(String url);

    void onHalfPageCreate(PageInfo pageInfo);

    void onHalfPageDestroy(PageInfo pageInfo);

    String getWebUrlFromIntent(Intent intent);

    void onPageStackDestroy(Activity activity);

    /** Opens the url in a custom tab. */
    void startCCT(String url) throws JSONException;

    /** The url on another availability zone's host; empty when there is none. */
    String getUrlForMultiAZ(String url);

    boolean isRedirectUrl(String url);

    /**
     * Takes a context, url, page id and Parcelable extra, where the other createKwaiWebIntent
     * takes a single LaunchParams.
     */
    Intent createKwaiWebIntent(Context context, String url, String pageId, Parcelable extra);

    Intent createBannerWebIntent(Context context, String url, String pageId, Parcelable extra);

    String buildKrnUrl(String url);

    KwaiDialogFragment createLiveHalfWebFragment(HalfPageParams halfPageParams);

    KwaiDialogFragment createDraggableFragment(HalfPageParams halfPageParams, FullScreenListener fullScreenListener);

    Intent createWebIntent(Context context, String url);

    Observable<Intent> createIntentObservable(Context context, String url);

    void dispatchEventListenerFromJsBridge(String eventName, String eventData);

    /**
     * Unlike the overload above, this one names the web view, as a plain View, whose page the
     * event is for.
     */
    void dispatchEventListenerFromJsBridge(View webView, String eventName, String eventData);
}
