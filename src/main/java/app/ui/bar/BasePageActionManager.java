package app.ui.bar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.PullDownTypeParams;
import com.kwai.yoda.model.PullLoadingResultParams;
import com.velbeno.gifshow.webview.yoda.widget.SwipeBackLayout2;

import app.webcontainer.WebClientCallbacks;

/**
 * Page actions of one web page with nothing to do by default; subclasses take the file chooser,
 * the network check before loading and the resume of the page. By default a file chooser picks any
 * content under request 200 and the chosen files go back to the page's callbacks.
 */
public abstract class BasePageActionManager extends WebClientCallbacks {
    public final Activity mActivity;
    public final YodaBaseWebView mWebView;
    /** Pull-to-refresh around the page, when a subclass sets one up. */
    public SwipeRefreshLayout refreshLayout;
    /** Swipe-back wrapper of the window, when a subclass sets one up. */
    public SwipeBackLayout2 swipeBackLayout;
    private ValueCallback<Uri[]> mFilePathCallback;
    private ValueCallback<Uri> mFileUriCallback;

    public BasePageActionManager(Activity activity, YodaBaseWebView webView) {
        mActivity = activity;
        mWebView = webView;
        initSwipeBackLayout();
        initRefreshLayout();
    }

    public void initSwipeBackLayout() {
    }

    public void initRefreshLayout() {
    }

    public void checkNetworkAndLoad() {
    }

    public void handleResume() {
    }

    public void onFileChosen(Uri... uris) {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(uris);
            mFilePathCallback = null;
        } else if (mFileUriCallback != null) {
            mFileUriCallback.onReceiveValue(uris.length == 0 ? null : uris[0]);
            mFileUriCallback = null;
        }
    }

    public void showFileChooser(String acceptType, boolean capture, ValueCallback<Uri[]> pathsCallback, ValueCallback<Uri> uriCallback) {
        mFilePathCallback = pathsCallback;
        mFileUriCallback = uriCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
        mActivity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), 200);
    }

    /** Ends a file choice: a callback that got no files hears null, so the page can choose again. */
    public void finishFileChoose() {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
        if (mFileUriCallback != null) {
            mFileUriCallback.onReceiveValue(null);
            mFileUriCallback = null;
        }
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
