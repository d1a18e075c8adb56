/*
 * Supplies a new WebViewPluginImpl from createValue for the Memoizer base.
 */
package com.velbeno.gifshow.webview;

import lazy.Memoizer;

public final class WebViewPluginProvider extends Memoizer {
    @Override
    public Object createValue() {
        return new WebViewPluginImpl();
    }
}
