package com.velbeno.gifshow.init.module;

import android.content.Context;

import com.facebook.soloader.nativeloader.NativeLoaderDelegate;
import com.velbeno.utility.NativeLibraryLoader;

public class KwaiNativeLoaderDelegate implements NativeLoaderDelegate {

    public KwaiNativeLoaderDelegate(Context context) {

    }

    @Override
    public boolean loadLibrary(String libName, int flag) {
        // Returns false when NativeLibraryLoader.load throws an Exception; libName is passed on
        // unchanged.
        try {
            NativeLibraryLoader.load(libName);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Libraries come through ReLinker, which keeps no path to hand out. */
    @Override
    public String getLibraryPath(String libName) {
        return null;
    }

    @Override
    public int getSoSourcesVersion() {
        return 0;
    }
}
