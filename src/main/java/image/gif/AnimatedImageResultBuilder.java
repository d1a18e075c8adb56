package image.gif;

import android.graphics.Bitmap;

import bitmap.BitmapCallback;

import refs.CloseableRef;

import java.util.List;

public class AnimatedImageResultBuilder {
    public final AnimatedImage image;
    public int frameCount;
    public CloseableRef<Bitmap> firstFrame;
    public List<CloseableRef<Bitmap>> frames;
    public BitmapCallback cacheKey;

    public AnimatedImageResultBuilder(AnimatedImage image2) {
        this.image = image2;
    }

    /**
     * The builder's firstFrame and frames are always closed and set to null, whether construction
     * succeeds or fails. The result holds only the references it took for itself.
     */
    public AnimatedImageResult build() {
        AnimatedImageResult animatedImageResult;
        try {
            animatedImageResult = new AnimatedImageResult(this);
        } catch (Throwable th) {
            CloseableRef<Bitmap> frame2 = this.firstFrame;
            Class<CloseableRef> cls2 = CloseableRef.TYPE;
            if (frame2 != null) {
                frame2.close();
            }
            this.firstFrame = null;
            CloseableRef.closeAll(this.frames);
            this.frames = null;
            // Rethrown only after the references are released, so a failed build keeps no bitmaps
            // open.
            throw th;
        }
        CloseableRef<Bitmap> frame = this.firstFrame;
        if (frame != null) {
            frame.close();
        }
        this.firstFrame = null;
        CloseableRef.closeAll(this.frames);
        this.frames = null;
        return animatedImageResult;
    }
}
