package app.imagecallback;

import android.graphics.drawable.Drawable;

/**
 * Takes the drawable of an image fetch on the main thread; null when the fetch failed.
 */
public abstract class DrawableCallback {
    public abstract void onDrawable(Drawable drawable);
}
