package com.velbeno.gifshow.init.module;

import android.content.Context;

import com.velbeno.utility.NativeLoader;

import nativeloader.NativeLoaderCallback;

public class KwaiNativeLoaderDelegate implements NativeLoaderCallback {

    public KwaiNativeLoaderDelegate(Context context) {

    }

    @Override
    public boolean loadLibrary(String libName, int flag) {
        // Returns false when NativeLoader.load throws an Exception; libName is passed on
        // unchanged.
        try {
            NativeLoader.load(libName);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
