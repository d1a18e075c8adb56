/*
 * Load callback variant that redeclares the failure method and inherits the bitmap success method
 * from its parent interface.
 */
package com.kwai.network.core;

import android.graphics.drawable.Drawable;

public interface ImageErrorCallback extends ImageLoader2.ImageLoadCallback {
    @Override
    void onLoadFailed(Exception exception, Drawable drawable);
}
