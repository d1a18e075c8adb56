package com.velbeno.gifshow.webview.pagestack;

import com.kwai.bridge.api.namespace.ComponentBridgeModule;

/**
 * The "pageStack" bridge module: the web pages' stack.
 */
public interface PageStackBridgeModule extends ComponentBridgeModule {
}
