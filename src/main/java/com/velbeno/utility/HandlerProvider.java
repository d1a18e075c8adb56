package com.velbeno.utility;

import android.os.Handler;

/**
 * Hands out the main-thread handler that delayed executors post to.
 */
public final class HandlerProvider {
    private HandlerProvider() {
    }

    public static Handler getHandler() {
        return Handlers.MAIN_HANDLER;
    }
}
