/*
 * Callbacks a subclass implements to learn when a WebView's render process stops or resumes
 * responding.
 */
package com.kuaishou.webkit;

public abstract class WebViewRenderProcessClient {
    public abstract void onRenderProcessResponsive(WebView webView, WebViewRenderProcess webViewRenderProcess);

    public abstract void onRenderProcessUnresponsive(WebView webView, WebViewRenderProcess webViewRenderProcess);
}
