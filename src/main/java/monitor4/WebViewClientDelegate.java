/*
 * Wraps an existing WebViewClient so that the WebView talks to this object, which passes each
 * overridden callback and its return value straight to the wrapped client. The exception is
 * render-process loss: the wrapped client is asked first, and only when it declines is an event
 * logged through the shared log manager. The wrapped client is read from a public mutable field on
 * every call, so it must be set before the WebView dispatches callbacks.
 */
package monitor4;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velbeno.gifshow.log.LogManagerHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards every callback to the wrapped WebViewClient and reports render process
 * losses that the wrapped client does not handle.
 */
public class WebViewClientDelegate extends WebViewClient {

    /**
     * Read on each callback; reassigning it redirects later callbacks, and a null value makes
     * every callback throw NullPointerException.
     */
    public WebViewClient delegate;

    public WebViewClientDelegate(WebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail gone) {
        // always reports the loss as handled so the app is not killed
        if (!delegate.onRenderProcessGone(webView, gone)) {
            // Reached only when the wrapped client returned false; the JSON carries a fixed false
            // gone_code plus the client's class name.
            JSONObject config = new JSONObject();
            try {
                config.put("gone_code", false);
                // getCanonicalName is null for anonymous or local classes, and org.json's put
                // drops a key whose value is null, so the name can be missing.
                config.put("client_class_name", delegate.getClass().getCanonicalName());
                LogManagerHolder.logManager.logEvent("Webview_Fatal_Catcher", config.toString());
            } catch (JSONException e) {
                // JSONException is checked, and this callback's signature declares none, so the
                // exception leaves as an unchecked one.
                throw new RuntimeException(e);
            }
        }

        return true;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        delegate.onLoadResource(webView, url);
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        delegate.onPageCommitVisible(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        delegate.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest request) {
        delegate.onReceivedClientCertRequest(webView, request);
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent event) {
        delegate.onUnhandledKeyEvent(webView, event);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // A null answer lets the WebView fetch the resource itself; the wrapped client's answer is
        // passed on unchanged.
        return delegate.shouldInterceptRequest(webView, request);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent event) {
        return delegate.shouldOverrideKeyEvent(webView, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // true stops this WebView from loading the URL; the wrapped client's base implementation
        // falls back to the String overload below.
        return delegate.shouldOverrideUrlLoading(webView, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // Forwarded on its own so that a wrapped client overriding only this older form still
        // receives direct calls.
        return delegate.shouldInterceptRequest(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return delegate.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        delegate.doUpdateVisitedHistory(webView, url, isReload);
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        delegate.onFormResubmission(webView, dontResend, resend);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap icon) {
        delegate.onPageStarted(webView, url, icon);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        delegate.onReceivedError(webView, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request,
            WebResourceResponse errorResponse) {
        delegate.onReceivedHttpError(webView, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // The handler reaches the wrapped client untouched, so that client's proceed-or-cancel
        // decision stands; WebViewClient's default cancels.
        delegate.onReceivedSslError(webView, handler, error);
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        delegate.onScaleChanged(webView, oldScale, newScale);
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        delegate.onTooManyRedirects(webView, cancelMsg, continueMsg);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler handler, String host, String realm) {
        // As with SSL errors, the wrapped client decides; WebViewClient's default cancels the
        // authentication request.
        delegate.onReceivedHttpAuthRequest(webView, handler, host, realm);
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        delegate.onReceivedLoginRequest(webView, realm, account, args);
    }

    @Override
    public void onSafeBrowsingHit(WebView webView, WebResourceRequest request, int threatType,
            SafeBrowsingResponse callback) {
        // The wrapped client must answer through callback; its base implementation shows the
        // interstitial.
        delegate.onSafeBrowsingHit(webView, request, threatType, callback);
    }

}
