// Stand-in for the maker's native signal catcher (ksnsc, a native library not served here): keeps the callbacks it is given.
package com.velbeno.gifshow.lib.ksnsc;

import java.util.ArrayList;
import java.util.List;

/**
 * The native catcher reports each caught signal to its callbacks with a code and a message. No
 * native library is loaded here, so no signal is ever caught and no hook is active; the installed
 * callbacks and the hooks asked for (by name, in order) are kept.
 */
public final class NSCFacade {
    /** What enableSwapMemory answers: the native library is missing, so no swap buffer is set up. */
    public static final int RESULT_NOT_LOADED = -1;

    private static final NSCFacade INSTANCE = new NSCFacade();

    private final List<NSCallback> mCallbacks = new ArrayList<>();
    private final List<String> mRequestedHooks = new ArrayList<>();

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

    public static NSCFacade getInstance() {
        return INSTANCE;
    }

    public synchronized void installSC(NSCallback callback) {
        install("sc", callback);
    }

    public synchronized void installInlineHwk(NSCallback callback, boolean debug) {
        install("inline_hwk", callback);
    }

    public synchronized void installHWk(NSCallback callback, boolean debug) {
        install("hwk", callback);
    }

    public synchronized void installHwkSsl(NSCallback callback, boolean debug) {
        install("hwk_ssl", callback);
    }

    public synchronized void installHwkLogFatal(NSCallback callback, NSCallbackV2 callbackV2, boolean debug) {
        install("hwk_log_fatal", callback);
    }

    public synchronized void installInlineHwk21(NSCallback callback, boolean debug) {
        install("inline_hwk_21", callback);
    }

    /** @return the swap buffer size set up, or RESULT_NOT_LOADED */
    public synchronized int enableSwapMemory(int mode) {
        mRequestedHooks.add("swap_memory");
        return RESULT_NOT_LOADED;
    }

    /** The hooks asked for so far, in order. */
    public synchronized List<String> getRequestedHooks() {
        return new ArrayList<>(mRequestedHooks);
    }

    private void install(String hook, NSCallback callback) {
        mRequestedHooks.add(hook);
        mCallbacks.add(callback);
    }
}
