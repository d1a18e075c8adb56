package com.velbeno.gifshow.init.tasks;

import app.route.UriRouteRegistry;

public final class KwaiRouterInitRunnable implements Runnable {
    public static final KwaiRouterInitRunnable INSTANCE = new KwaiRouterInitRunnable();

    /**
     * Touching UriRouteRegistry.INSTANCE forces its class to load and initialize. The local variable is
     * otherwise unused.
     */
    @Override
    public final void run() {
        UriRouteRegistry router = UriRouteRegistry.INSTANCE;
    }
}
