package com.velbeno.gifshow.webview.yoda;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the web views being preloaded: a preload adds one when it starts and takes it back when
 * it ends, so zero means none is pending.
 */
public final class WebViewPreloader {
    public static final AtomicInteger pendingCount = new AtomicInteger();

    private WebViewPreloader() {
    }
}
