package com.velbeno.utility;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * App helper the shrinker placed in a utility package: readies a page's web view for web apps.
 */
public final class e_2 {
    private e_2() {
    }

    /** Turns on JavaScript and DOM storage, which the pages' bridges need. */
    public static void enableJsAndDomStorage(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
