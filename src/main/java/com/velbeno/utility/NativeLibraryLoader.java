package com.velbeno.utility;

import com.getkeepsafe.relinker.ReLinker;

/**
 * Loads a native library by its short name (libname.so as "name") through ReLinker, with the
 * application context.
 */
public final class NativeLibraryLoader {

    private NativeLibraryLoader() {
    }

    public static void load(String library) {
        ReLinker.loadLibrary(AppContextHolder.appContext, library);
    }
}
