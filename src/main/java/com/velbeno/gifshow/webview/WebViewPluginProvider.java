package com.velbeno.gifshow.webview;

import plugin.PluginFactory;

public final class WebViewPluginProvider extends PluginFactory {
    @Override
    public Object createPlugin() {
        return new WebViewPluginImpl();
    }
}
