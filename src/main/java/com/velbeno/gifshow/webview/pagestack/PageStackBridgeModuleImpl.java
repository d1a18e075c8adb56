package com.velbeno.gifshow.webview.pagestack;

/**
 * Registers the "pageStack" namespace with the bridge center.
 */
public final class PageStackBridgeModuleImpl implements PageStackBridgeModule {

    @Override
    public String getNameSpace() {
        return "pageStack";
    }
}
