package com.velbeno.utility;

import com.getkeepsafe.relinker.ReLinker;
import com.ralnetra.engine.FrogCanvas;

/**
 * Loads a native library by its short name (libname.so as "name") through ReLinker, with the
 * application context; the game renderer's libraries belong to its stand-in, which needs none.
 */
public final class NativeLibraryLoader {

    private NativeLibraryLoader() {
    }

    public static void load(String library) {
        if (FrogCanvas.NATIVE_LIBRARIES.contains(library)) {
            return;
        }
        ReLinker.loadLibrary(AppContextHolder.appContext, library);
    }
}
