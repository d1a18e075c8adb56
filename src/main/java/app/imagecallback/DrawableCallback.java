package app.imagecallback;

import android.graphics.drawable.Drawable;

/**
 * Takes the drawable of an image fetch on the main thread; null when the fetch failed.
 */
public abstract class DrawableCallback {
    public abstract void onDrawable(Drawable drawable);

    /** The share of the image fetched so far (0 to 1), on the main thread; unused by default. */
    public void onProgress(float progress) {
    }
}
