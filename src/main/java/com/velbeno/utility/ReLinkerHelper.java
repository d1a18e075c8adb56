package com.velbeno.utility;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

/**
 * Loads a native library through ReLinker, which unpacks it from the APK when the system loader
 * can't find it.
 */
public final class ReLinkerHelper {

    private ReLinkerHelper() {
    }

    /** version names the unpacked copy; recursive also loads the library's dependencies first. */
    public static void loadLibrary(String library, Context context, String version, boolean recursive,
                                   ReLinker.LoadListener listener) {
        if (recursive) {
            ReLinker.recursively().loadLibrary(context, library, version, listener);
        } else {
            ReLinker.loadLibrary(context, library, version, listener);
        }
    }
}
