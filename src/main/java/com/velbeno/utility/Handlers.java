package com.velbeno.utility;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's Handler, under the names callers read it by, and posting to it.
 */
public final class Handlers {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final Handler MAIN = MAIN_HANDLER;
    public static final Handler HANDLER = MAIN_HANDLER;
    public static final Handler handler = MAIN_HANDLER;
    public static final Handler mainHandler = MAIN_HANDLER;
    public static final Handler main = MAIN_HANDLER;

    private Handlers() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Queues the runnable on the main thread. */
    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
