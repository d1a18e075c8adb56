/*
 * Holds a decoded animated image with optional bitmap references and a callback, and both
 * constructors reject a null image.
 */
package image.gif;

import android.graphics.Bitmap;

import bitmap.BitmapCallback;

import com.facebook.common.references.CloseableReference;

import java.util.List;
import java.util.Objects;

public class AnimatedImageResult {
    public CloseableReference<Bitmap> firstFrame;
    public final AnimatedImage image;
    public BitmapCallback cacheKey;
    public List<CloseableReference<Bitmap>> frames;

    public AnimatedImageResult(AnimatedImage image) {
        Objects.requireNonNull(image);
        this.image = image;
    }

    public AnimatedImageResult(AnimatedImageResultBuilder builder) {
        AnimatedImage animatedImage = builder.image;
        Objects.requireNonNull(animatedImage);
        this.image = animatedImage;
        // cloneOrNull gives this object its own references, so the builder can close its copies
        // afterwards. A null input stays null.
        this.firstFrame = CloseableReference.cloneOrNull(builder.firstFrame);
        this.frames = CloseableReference.cloneOrNull(builder.frames);
        this.cacheKey = builder.cacheKey;
    }
}
