// Stand-in for the maker's native bitmap hook library (no native code here): reconfigure goes to Bitmap.reconfigure.
package com.kwai.library;

import android.graphics.Bitmap;

/**
 * Reconfigures bitmaps whose pixel buffer the platform can't reach; init and debug only set flags.
 */
public final class NativeBitmapHooker {
    public static final NativeBitmapHooker INSTANCE = new NativeBitmapHooker();
    public static final NativeBitmapHooker hooker = INSTANCE;

    private volatile boolean initialized;
    private volatile boolean debug;

    private NativeBitmapHooker() {
    }

    public void init() {
        initialized = true;
    }

    public void enableDebug(boolean enable) {
        debug = enable;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void reconfigure(Bitmap bitmap, int width, int height, Bitmap.Config config) {
        bitmap.reconfigure(width, height, config);
    }
}
