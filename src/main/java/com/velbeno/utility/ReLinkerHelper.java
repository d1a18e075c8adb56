package com.velbeno.utility;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;
import com.getkeepsafe.relinker.ReLinkerInstance;

/**
 * Loads a native library through ReLinker, which unpacks it from the APK when the system loader
 * can't find it.
 */
public final class ReLinkerHelper {

    /** The loader that loads a library's dependencies first. */
    public static final ReLinkerInstance reLinker = ReLinker.recursively();

    private ReLinkerHelper() {
    }

    /** version names the unpacked copy; recursive also loads the library's dependencies first. */
    public static void loadLibrary(String library, Context context, String version, boolean recursive,
                                   ReLinker.LoadListener listener) {
        if (recursive) {
            reLinker.loadLibrary(context, library, version, listener);
        } else {
            ReLinker.loadLibrary(context, library, version, listener);
        }
    }
}
