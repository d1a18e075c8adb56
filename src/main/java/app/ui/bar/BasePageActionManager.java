package app.ui.bar;

import android.app.Activity;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.PullDownTypeParams;
import com.kwai.yoda.model.PullLoadingResultParams;

import app.webcontainer.WebClientCallbacks;

/**
 * Page actions of one web page with nothing to do by default; subclasses take the file chooser,
 * the network check before loading and the resume of the page.
 */
public abstract class BasePageActionManager extends WebClientCallbacks {
    public final Activity mActivity;
    public final YodaBaseWebView mWebView;

    public BasePageActionManager(Activity activity, YodaBaseWebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    public void checkNetworkAndLoad() {
    }

    public void handleResume() {
    }

    public void onFileChosen(Uri... uris) {
    }

    public void showFileChooser(String acceptType, boolean capture, ValueCallback<Uri[]> pathsCallback, ValueCallback<Uri> uriCallback) {
    }

    @Override
    public void onUrisSelected(Uri... uris) {
        onFileChosen(uris);
    }

    @Override
    public void openFileChooser(String acceptType, boolean capture, ValueCallback<Uri[]> pathsCallback, ValueCallback<Uri> uriCallback) {
        showFileChooser(acceptType, capture, pathsCallback, uriCallback);
    }

    @Override
    public void onTitleReceived(String title) {
        mActivity.setTitle(title);
    }

    @Override
    public void onLaunch(LaunchModel launchModel) {
        mWebView.loadUrl(launchModel.getUrl());
    }

    @Override
    public void setButton(ButtonParams buttonParams) {
    }

    @Override
    public void onPullLoadingResult(PullLoadingResultParams pullLoadingResultParams) {
    }

    @Override
    public void setPullDown(PullDownTypeParams pullDownTypeParams) {
    }

    @Override
    public boolean handleSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        sslErrorHandler.cancel();
        return true;
    }

    @Override
    public void onHostRequest(String type) {
    }
}
