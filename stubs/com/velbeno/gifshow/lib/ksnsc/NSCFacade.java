// Stand-in for the maker's native signal catcher (ksnsc, a native library not served here): keeps the callbacks it is given.
package com.velbeno.gifshow.lib.ksnsc;

import java.util.ArrayList;
import java.util.List;

/**
 * The native catcher reports each caught signal to its callbacks with a code and a message. No
 * native library is loaded here, so no signal is ever caught; the installed callbacks are kept.
 */
public final class NSCFacade {
    private static final NSCFacade INSTANCE = new NSCFacade();

    private final List<NSCallback> mCallbacks = new ArrayList<>();

    public interface NSCallback {
        void onResult(int code, String message);
    }

    public static NSCFacade getInstance() {
        return INSTANCE;
    }

    public synchronized void installSC(NSCallback callback) {
        mCallbacks.add(callback);
    }
}
