// Stand-in for the maker's native crash-hook library (ksnsc, a native library not served here): no hook can be installed.
package com.velbeno.gifshow.lib.ksnsc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The native hooks the app asks for at start (system-call, inline, SSL, log-fatal hooks). Without
 * the native library none is installed: each request is kept by name and its callback is told
 * that the library is not loaded.
 */
public final class NSCFacade {
    /** Result code of a hook that could not be installed because the native library is missing. */
    public static final int RESULT_NOT_LOADED = -1;

    /** Told the outcome of a hook request: a result code and a message. */
    public interface NSCallback {
        void onResult(int code, String message);
    }

    /** A named callback for the hooks that report through a second channel. */
    public static final class NSCallbackV2 {
        public final String name;
        public final NSCallback callback;

        public NSCallbackV2(String name, NSCallback callback) {
            this.name = name;
            this.callback = callback;
        }
    }

    private static final NSCFacade INSTANCE = new NSCFacade();

    /** The hooks asked for, in order. */
    public final List<String> requestedHooks = new CopyOnWriteArrayList<>();

    private NSCFacade() {
    }

    public static NSCFacade getInstance() {
        return INSTANCE;
    }

    public void installSC(NSCallback callback) {
        request("sc", callback);
    }

    public void installInlineHwk(NSCallback callback, boolean debug) {
        request("inline_hwk", callback);
    }

    public void installHWk(NSCallback callback, boolean debug) {
        request("hwk", callback);
    }

    public void installHwkSsl(NSCallback callback, boolean debug) {
        request("hwk_ssl", callback);
    }

    public void installHwkLogFatal(NSCallback callback, NSCallbackV2 callbackV2, boolean debug) {
        request("hwk_log_fatal", callback);
    }

    public void installInlineHwk21(NSCallback callback, boolean debug) {
        request("inline_hwk_21", callback);
    }

    /** @return the swap buffer size set up, or RESULT_NOT_LOADED */
    public int enableSwapMemory(int mode) {
        requestedHooks.add("swap_memory");
        return RESULT_NOT_LOADED;
    }

    private void request(String hook, NSCallback callback) {
        requestedHooks.add(hook);
        if (callback != null) {
            callback.onResult(RESULT_NOT_LOADED, hook + ": native library not loaded");
        }
    }
}
