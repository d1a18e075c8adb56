/*
 * Callback contract that delivers a Bitmap and reports whether it is ready.
 */
package bitmap;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);

    boolean isReady();
}
