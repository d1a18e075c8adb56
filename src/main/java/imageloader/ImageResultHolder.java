package imageloader;

import android.graphics.drawable.Drawable;

import app.imagecallback.DrawableCallback;

import java.util.concurrent.CountDownLatch;

/**
 * Keeps the drawable of one image fetch for a worker thread that waits on it: get() blocks until
 * the fetch has answered (on the main thread) and gives its drawable, null when it failed.
 */
public final class ImageResultHolder extends DrawableCallback {
    private final CountDownLatch mDone = new CountDownLatch(1);
    private volatile Drawable mDrawable;

    @Override
    public void onDrawable(Drawable drawable) {
        mDrawable = drawable;
        mDone.countDown();
    }

    /** Waits for the fetch; must not run on the main thread, which delivers the answer. */
    public Drawable get() {
        try {
            mDone.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return mDrawable;
    }
}
