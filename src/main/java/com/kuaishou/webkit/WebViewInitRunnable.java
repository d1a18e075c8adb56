/*
 * Runnable with a type fixed at construction: INIT (0) calls WebViewFactory.init(), while NOOP and
 * every other value only read WorkerThreadFactory's static thread counter and change nothing.
 */
package com.kuaishou.webkit;

import java.util.concurrent.atomic.AtomicInteger;

import workers.WorkerThreadFactory;

public final class WebViewInitRunnable implements Runnable {
    public static final WebViewInitRunnable INIT = new WebViewInitRunnable(0);
    public static final WebViewInitRunnable NOOP = new WebViewInitRunnable(1);
    public final int type;

    public WebViewInitRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                WebViewFactory.init();
                return;
            default:
                // The counter is read into a local and discarded, so this branch has no effect.
                AtomicInteger threadCount = WorkerThreadFactory.threadCount;
                return;
        }
    }
}
