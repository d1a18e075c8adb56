package com.velbeno.gifshow.webview.bridge;

import com.kwai.bridge.api.namespace.ComponentBridgeModule;

/**
 * The "ui" bridge module; the container's own page functions (bars, toasts, loading) answer the ui
 * calls, so it adds none of its own.
 */
public interface UIBridgeModule extends ComponentBridgeModule {
}
