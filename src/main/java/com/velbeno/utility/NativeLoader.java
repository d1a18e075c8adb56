package com.velbeno.utility;

/**
 * Loads a native library by its short name through ReLinker; a library that can't be loaded is
 * reported by the result instead of thrown.
 */
public final class NativeLoader {

    private NativeLoader() {
    }

    public static boolean loadLibrary(String library) {
        try {
            NativeLibraryLoader.load(library);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
