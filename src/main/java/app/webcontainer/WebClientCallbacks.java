/*
 * Page-action callbacks a web container calls into: title, launch model, file chooser and selected
 * URIs, buttons, pull-down and pull-loading results, SSL errors and host requests. Only
 * onActivityResult has a body; subclasses must implement the rest.
 */
package app.webcontainer;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.kwai.yoda.model.ButtonParams;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.PullDownTypeParams;
import com.kwai.yoda.model.PullLoadingResultParams;

/**
 *  web 容器中页面动作的代理方法
 */
public abstract class WebClientCallbacks {

    /**
     * 是否拦截startActivityForResult的回调
     * @return 默认不拦截
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data){
        // Returning false here means subclasses that do not override this method never claim
        // activity results.
        return false;
    }

    public abstract void onTitleReceived(String title);
    public abstract void onLaunch(LaunchModel launchModel);
    /**
     * Both a Uri[] callback and a single-Uri callback are passed, so an implementation can answer
     * whichever one the caller supplied.
     */
    public abstract void openFileChooser(String acceptType, boolean capture, ValueCallback<Uri[]> mFilePathCallback, ValueCallback<Uri> mFileUploadCallbackFirst);
    /**
     * Takes a varargs list, so zero, one or several URIs arrive as an array.
     */
    public abstract void onUrisSelected(Uri... uris);
    public abstract void setButton(ButtonParams buttonParams);
    public abstract void onPullLoadingResult(PullLoadingResultParams pullLoadingResultParams);
    public abstract void setPullDown(PullDownTypeParams pullDownTypeParams);
    /**
     * The SslErrorHandler is passed through so the implementation can call proceed() or cancel()
     * on it; the boolean result goes back to the caller.
     */
    public abstract boolean handleSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError);
    public abstract void onHostRequest(String type);
}
