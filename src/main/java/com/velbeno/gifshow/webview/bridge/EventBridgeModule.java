package com.velbeno.gifshow.webview.bridge;

import android.view.View;

import app.bridge.core.BridgeModule;

/**
 * The "event" bridge module: native events for web pages, to one page or to all of them.
 */
public interface EventBridgeModule extends BridgeModule {

    /** Sends the event to the page in webView. */
    void dispatchEvent(View webView, String eventName, String eventData);

    /** Sends the event to every open page. */
    void dispatchGlobalEvent(String eventName, String eventData);
}
