package com.kwai.yoda;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaWebChromeClient;

import bridge.WebEventDispatcher;
import controller.YodaController;
import cookie.CookieParser;
import evvetra.YodaWebViewClient;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import weboptions.WebViewOptions;

/**
 * The container's web view. {@link #attach} sets it up for a page (settings, clients, the JS bridge
 * under {@link #JS_BRIDGE_NAME}) and makes it follow the controller's lifecycle; the cookies are
 * written before each load.
 */
public class YodaWebView extends YodaBaseWebView {
    /** The name a page calls the native bridge by. */
    public static final String JS_BRIDGE_NAME = "__evveTraBridge__";

    protected Object mJavascriptBridge;
    /** The context the view was built with. */
    protected Context originContext;
    protected final WebViewOptions mOptions;
    private Disposable mLifecycleDisposable;

    public YodaWebView(Context context, AttributeSet attrs, int defStyleAttr, WebViewOptions options) {
        super(context, attrs, defStyleAttr);
        originContext = context;
        mOptions = options;
    }

    @SuppressLint("JavascriptInterface")
    public void attach(YodaController controller) {
        setWebSettings(getSettings());
        setWebViewClient(createWebViewClient());
        setWebChromeClient(createWebChromeClient());
        initJavascriptBridge();
        if (mJavascriptBridge != null) {
            addJavascriptInterface(mJavascriptBridge, JS_BRIDGE_NAME);
        }
        if (mLifecycleDisposable != null) {
            mLifecycleDisposable.dispose();
        }
        mLifecycleDisposable = controller.getLifecycleEvents().subscribe(createLifecycleObserver());
    }

    protected YodaWebViewClient createWebViewClient() {
        return new YodaWebViewClient(this);
    }

    protected YodaWebChromeClient createWebChromeClient() {
        return new YodaWebChromeClient(this);
    }

    /** Sets mJavascriptBridge; the plain container has none. */
    protected void initJavascriptBridge() {
    }

    protected Consumer<String> createLifecycleObserver() {
        return new Consumer<String>() {
            @Override
            public void accept(String event) {
                if ("resume".equals(event)) {
                    onResume();
                } else if ("pause".equals(event)) {
                    onPause();
                } else if ("destroy".equals(event)) {
                    onDestroy();
                }
            }
        };
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void setWebSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /** Writes the cookies for the url about to load. */
    protected void injectCookie() {
        CookieParser.prepareWebView(this);
    }

    @Override
    public void loadUrl(String url) {
        mCurrentUrl = url;
        injectCookie();
        super.loadUrl(url);
    }

    /** Tells the page its host came to the front. */
    public void onStart() {
        WebEventDispatcher.getInstance().dispatchEvent(this, "start", null, false);
    }

    /** Tells the page its host went to the back. */
    public void onStop() {
        WebEventDispatcher.getInstance().dispatchEvent(this, "stop", null, false);
    }

    public void onDestroy() {
        if (mLifecycleDisposable != null) {
            mLifecycleDisposable.dispose();
            mLifecycleDisposable = null;
        }
        removeJavascriptInterface(JS_BRIDGE_NAME);
        destroy();
    }

    public void setOriginContext(Context context) {
        originContext = context;
    }
}
