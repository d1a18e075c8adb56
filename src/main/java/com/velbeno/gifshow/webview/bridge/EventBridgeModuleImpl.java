/*
 * Implements the event namespace by forwarding both dispatch calls to the shared
 * WebEventDispatcher, always with the flag false.
 */
package com.velbeno.gifshow.webview.bridge;

import android.view.View;

import bridge.WebEventDispatcher;

/**
 * Hands the app's events to web pages through the web event dispatcher.
 */
public final class EventBridgeModuleImpl implements EventBridgeModule {

    @Override
    public void dispatchEvent(View webView, String eventName, String eventData) {
        WebEventDispatcher.getInstance().dispatchEvent(webView, eventName, eventData, false);
    }

    @Override
    public void dispatchGlobalEvent(String eventName, String eventData) {
        // Passing null in place of a view is the only difference from dispatchEvent.
        WebEventDispatcher.getInstance().dispatchEvent(null, eventName, eventData, false);
    }

    @Override
    public String getNameSpace() {
        return "event";
    }
}
