package com.velbeno.gifshow.init.tasks;

import routing.UriRouter;

public final class KwaiRouterInitRunnable implements Runnable {
    public static final KwaiRouterInitRunnable INSTANCE = new KwaiRouterInitRunnable();

    /**
     * Touching UriRouter.INSTANCE forces its class to load and initialize. The local variable is
     * otherwise unused.
     */
    @Override
    public final void run() {
        UriRouter router = UriRouter.INSTANCE;
    }
}
