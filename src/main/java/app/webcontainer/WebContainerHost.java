/*
 * Contract a web container host exposes: its manager provider, WebView and Chrome clients, launch
 * model, a string lifecycle emitter, the WebViewSession, and the status and title bar heights.
 */
package app.webcontainer;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.kwai.yoda.model.LaunchModel;

import io.reactivex.Emitter;
import io.reactivex.ObservableOnSubscribe;

import webview.session.WebViewSession;

public interface WebContainerHost {

    ManagerProvider getManagerProvider();
    WebViewClient getWebViewClient();
    WebChromeClient getWebChromeClient();
    LaunchModel getLaunchModel();

    StringEmitter getLifeCycler();
    WebViewSession getContainerSession();

    /**
     * 获取当前页面状态栏高度
     */
    int getStatusBarHeight();

    /**
     * 获取当前页面标题栏高度
     */
    int getTitleBarHeight();

    /**
     * StringEmitter is both the subscribe hook for an Observable<String> and the emitter of its
     * events; StringEmitterAdapter implements it.
     */
    public interface StringEmitter extends ObservableOnSubscribe<String>, Emitter<String> {}
}
