/*
 * Decides what happens to a WebView file-chooser request once a permission result arrives. The
 * result must be a Boolean. When it is true, the stored view, callback and params are passed to
 * the wrapped WebChromeClient's onShowFileChooser. When it is false, the chooser is not shown.
 */
package com.velbeno.gifshow.webview;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import io.reactivex.functions.Consumer;

public final class FileChooserConsumer implements Consumer {
    public final WebChromeClient webChromeClient;
    public final WebView webView;
    public final ValueCallback filePathCallback;
    public final WebChromeClient.FileChooserParams fileChooserParams;

    @Override
    public void accept(Object granted) {
        WebChromeClient webChromeClient = this.webChromeClient;
        WebView webView = this.webView;
        ValueCallback filePathCallback = this.filePathCallback;
        WebChromeClient.FileChooserParams fileChooserParams = this.fileChooserParams;
        if ((Boolean)granted) {
            webChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } else {
            // Answering the callback with null ends the pending chooser request with no files, so
            // the page is not left waiting.
            filePathCallback.onReceiveValue(null);
        }
    }

    public FileChooserConsumer(WebChromeClient webChromeClient, WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.webChromeClient = webChromeClient;
        this.webView = webView;
        this.filePathCallback = filePathCallback;
        this.fileChooserParams = fileChooserParams;
    }
}
