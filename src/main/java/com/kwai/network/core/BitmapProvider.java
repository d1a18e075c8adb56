/*
 * Converts an ImageAsset into an Android Bitmap through one method.
 */
package com.kwai.network.core;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap toBitmap(ImageAsset imageAsset);
}
