/*
 * Collects an animated image and optional bitmap references, then builds an AnimatedImageResult.
 * The result takes its own clones, while the builder releases the references it held.
 */
package image.gif;

import android.graphics.Bitmap;

import bitmap.BitmapCallback;

import com.facebook.common.references.CloseableReference;

import java.util.List;

public class AnimatedImageResultBuilder {
    public final AnimatedImage image;
    public int frameCount;
    public CloseableReference<Bitmap> firstFrame;
    public List<CloseableReference<Bitmap>> frames;
    public BitmapCallback cacheKey;

    public AnimatedImageResultBuilder(AnimatedImage image) {
        this.image = image;
    }

    /**
     * Whether construction succeeds or throws, firstFrame and frames are closed and nulled. Each
     * build therefore consumes those references, and a later build sees them as null.
     */
    public AnimatedImageResult build() {
        AnimatedImageResult animatedImageResult;
        try {
            // Throws if image is null, because the constructor calls requireNonNull. The catch
            // path still releases the held references before rethrowing.
            animatedImageResult = new AnimatedImageResult(this);
        } catch (Throwable th) {
            CloseableReference<Bitmap> frame2 = this.firstFrame;
            Class<CloseableReference> cls2 = CloseableReference.class;
            if (frame2 != null) {
                frame2.close();
            }
            this.firstFrame = null;
            CloseableReference.closeSafely(this.frames);
            this.frames = null;
            throw th;
        }
        CloseableReference<Bitmap> frame = this.firstFrame;
        if (frame != null) {
            frame.close();
        }
        this.firstFrame = null;
        CloseableReference.closeSafely(this.frames);
        this.frames = null;
        return animatedImageResult;
    }
}
