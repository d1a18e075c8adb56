/*
 * Stores pipeline results as closeable references so that the data source and each caller hold
 * separate handles. notifyNewResult clones the incoming reference before the base class stores it,
 * f hands out a fresh clone of the stored value, and g closes a reference passed to it. On
 * subscription, j may first offer the current bitmap to the prefetch cache, then subscribes as
 * usual.
 */
package app.image.datasource;

import android.graphics.Bitmap;

import bitmapcache.PrefetchCache;
import com.facebook.datasource.g_2;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.s0_2;
import com.facebook.imagepipeline.producers.y0;
import com.velbeno.image.ImageConfig;
import com.velbeno.image.ImageManager;
import image.CloseableBitmap;
import listener.ImageRequestListener;
import references.CloseableReference;

import java.util.concurrent.Executor;

public class BitmapDataSource<T> extends AbstractImageDataSource {
    public BitmapDataSource(Producer producer, y0 producerContext, ImageRequestListener listener) {
        super(producer, producerContext, listener);
    }

    @Override
    public Object f() {
        // The clone is the caller's to close; cloneOrNull gives null when super.f() has nothing
        // stored.
        return CloseableReference.cloneOrNull((CloseableReference) super.f());
    }

    @Override
    public void g(Object result) {
        CloseableReference closeableReference = (CloseableReference) result;
        Class<CloseableReference> tag = CloseableReference.TAG;
        closeableReference.close();
    }

    @Override
    public void notifyNewResult(Object result, int status, s0_2 context) {
        // Storing a clone leaves the producer's own reference under the producer's control.
        super.notifyNewResult(CloseableReference.cloneOrNull((CloseableReference) result), status, context);
    }

    @Override
    public void j(g_2 subscriber, Executor executor, boolean skipCached, boolean skipImmediate) {
        ImageConfig imageConfig = ImageManager.config;
        // The prefetch step runs only when config is absent or enabled, neither skip flag is set,
        // and a() returns true.
        if ((imageConfig == null || imageConfig.isEnabled) && !skipCached && !skipImmediate && a()) {
            // A private clone keeps the bitmap from being released while it is read here.
            CloseableReference closeableReference = CloseableReference.cloneOrNull((CloseableReference) super.f());
            if (closeableReference != null) {
                try {
                    if (closeableReference.get() instanceof CloseableBitmap) {
                        Bitmap underlyingBitmap = ((CloseableBitmap) closeableReference.get()).getUnderlyingBitmap();
                        if (underlyingBitmap != null) {
                            PrefetchCache.INSTANCE.put(underlyingBitmap, subscriber);
                        }
                    }
                } finally {
                    // Closing in finally releases the clone even when reading the bitmap or the
                    // cache put throws.
                    closeableReference.close();
                }
            }
        }
        super.j(subscriber, executor, skipCached, skipImmediate);
    }
}
