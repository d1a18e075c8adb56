package controller;

import android.content.Intent;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;

import io.reactivex.Observable;
import webview.session.WebViewSession;
import io.reactivex.subjects.PublishSubject;

/**
 * Runs one web page for its host (activity or fragment): the web view, the page's launch settings, and
 * the host's lifecycle, which it hands on to the web view as events ("start", "resume", ...).
 */
public abstract class YodaController {
    private final PublishSubject<String> mLifecycleEvents = PublishSubject.create();
    /** The host's web view session, when the host keeps one. */
    protected WebViewSession mContainerSession;

    public abstract YodaBaseWebView getWebView();

    public abstract LaunchModel getLaunchModel();

    /** The host's lifecycle as events, for the web view attached to this controller. */
    public Observable<String> getLifecycleEvents() {
        return mLifecycleEvents;
    }

    /** True when the page took the back press (went back in its history). */
    public boolean interceptBackPress() {
        YodaBaseWebView webView = getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** True when the page consumed the activity result. */
    public boolean interceptActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void onStart() {
        mLifecycleEvents.onNext("start");
    }

    public void onResume() {
        mLifecycleEvents.onNext("resume");
    }

    public void onPause() {
        mLifecycleEvents.onNext("pause");
    }

    public void onStop() {
        mLifecycleEvents.onNext("stop");
    }

    public void onDestroy() {
        mLifecycleEvents.onNext("destroy");
        mLifecycleEvents.onComplete();
    }

    public void setContainerSession(WebViewSession session) {
        mContainerSession = session;
    }

    /** Builds the page; false when it could not be made. */
    public boolean onCreate() {
        return false;
    }
}
