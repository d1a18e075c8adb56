package com.kwai.yoda.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.kwai.yoda.model.LaunchModel;

import app.webcontainer.ManagerProvider;
import bridge.WebEventDispatcher;
import session.SessionLogger;
import webview.session.WebViewSession;

/**
 * The web container's web view: the page's launch settings, the url it shows now and the bar
 * state a page changed while running.
 */
public class YodaBaseWebView extends WebView {
    protected LaunchModel mLaunchModel;
    protected String mCurrentUrl;
    /** The page's bars, dialogs and page actions; set by the container that hosts this view. */
    protected ManagerProvider mManagerProvider;
    private final RunTimeState mRunTimeState = new RunTimeState();
    /** The report session of the page shown; set by the container that hosts this view. */
    protected WebViewSession mContainerSession;
    /** The last value posted to the view through onValueChanged; null until one is. */
    protected Integer mChangedValue;

    public YodaBaseWebView(Context context) {
        super(context);
        WebEventDispatcher.getInstance().register(this);
    }

    public YodaBaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebEventDispatcher.getInstance().register(this);
    }

    /** A value change posted to the main thread (DispatchTaskFour kind 2): the view keeps it. */
    public static void onValueChanged(YodaBaseWebView view, Integer value) {
        view.mChangedValue = value;
    }

    public LaunchModel getLaunchModel() {
        return mLaunchModel;
    }

    public void setLaunchModel(LaunchModel launchModel) {
        mLaunchModel = launchModel;
    }

    @Override
    public void loadUrl(String url) {
        mCurrentUrl = url;
        super.loadUrl(url);
    }

    public ManagerProvider getManagerProvider() {
        return mManagerProvider;
    }

    public void setManagerProvider(ManagerProvider managerProvider) {
        mManagerProvider = managerProvider;
    }

    /** Runs a script in the page, not waiting for its value. */
    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    /** The url last asked to load, else what the web view reports. */
    public String getCurrentUrl() {
        return mCurrentUrl != null ? mCurrentUrl : getUrl();
    }

    /** Tells the page's session that url starts loading again (source: "load" for a reload). */
    public void onUrlLoading(String url, String source) {
        SessionLogger logger = getSessionLogger();
        if (logger != null && url != null) {
            logger.setWebViewUrlInfo(url, getCurrentUrl());
        }
    }

    /** The page's debug console; this container has none. */
    public Object getDebugKit() {
        return null;
    }

    public WebViewSession getContainerSession() {
        return mContainerSession;
    }

    public void setContainerSession(WebViewSession session) {
        mContainerSession = session;
        if (session != null) {
            session.logger.webViewRef = new java.lang.ref.WeakReference<>(this);
        }
    }

    /** The logger of the page's session, none while no session is set. */
    public SessionLogger getSessionLogger() {
        return mContainerSession != null ? mContainerSession.logger : null;
    }

    /** Tells the page its new sample rates (their JSON text). */
    public void notifySampleChange(String sampleJson) {
        WebEventDispatcher.getInstance().dispatchEvent(this, "sample-change", sampleJson, false);
    }

    public RunTimeState getRunTimeState() {
        return mRunTimeState;
    }

    /** On screen: attached to a window and shown. */
    public boolean isShowing() {
        return isAttachedToWindow() && isShown();
    }

    /** Bar settings a page changed after it was opened. */
    public static class RunTimeState {
        private String mStatusBarPosition;

        public String getStatusBarPosition() {
            return mStatusBarPosition;
        }

        public void setStatusBarPosition(String position) {
            mStatusBarPosition = position;
        }
    }
}
