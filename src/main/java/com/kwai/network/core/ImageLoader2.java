/*
 * Image loading contract with three entry points: load a string source into an ImageView, load it
 * at a given size, or load it with two drawables and a callback. Nested callbacks report either a
 * bitmap or a plain success or error status.
 */
package com.kwai.network.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader2 {

    interface ImageLoadCallback {
        void onLoadFailed(Exception exc, Drawable drawable);

        void onLoadSuccess(Bitmap bitmap);
    }

    interface LoadStatusCallback {
        void onError(Exception exc);

        void onSuccess();
    }

    void loadInto(String str, ImageView imageView);

    void loadSized(String str, ImageSize imageSize, int i, int i2);

    void loadWithPlaceholder(String str, Drawable drawable, Drawable drawable2, ImageLoadCallback imageLoadCallback);
}
