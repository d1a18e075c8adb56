package com.velbeno.gifshow.api.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.KwaiDialogFragment;

import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.utility.plugin.Plugin;

import io.reactivex.Observable;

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

    Observable<Intent> createIntentObservable(Context context, String url, Uri optimizedUrl);

    void dispatchEventListenerFromJsBridge(String eventName, String eventData);

    void dispatchEventListenerFromJsBridge(View webView, String eventName, String eventData);
}
