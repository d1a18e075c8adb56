/*
 * Initializes Fresco, writes a three-byte entry under a known key into one of the pipeline's disk
 * caches, then feeds failures to ValidateControllerListener and checks whether the key survives.
 * One listener is built from an image request, so it must reach the same encoded cache key that
 * getEncodedCacheKey gives for that request. The other listener is built directly from a key and
 * is expected to act on the small-image cache.
 */
package com.kwai.framework.imagebase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.syvetia.ImageRequest;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An image that failed as invalid is evicted from the disk caches, so the next load fetches it again; other failures keep it. */
@RunWith(RobolectricTestRunner.class)
public class ValidateControllerListenerTest {

    @Before
    public void setUp() {
        // Each test needs a fresh pipeline, because the listener and the cache lookups both go
        // through the Fresco singletons.
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Stores a fixed three-byte body under the key and returns the same key, so the caller can
     * test it later with hasKey.
     */
    private static CacheKey cached(FileCache cache, CacheKey key) throws Exception {
        cache.insert(key, out -> out.write(new byte[] {1, 2, 3}));
        return key;
    }

    @Test
    public void invalidImageIsEvictedAndOtherFailuresKeepIt() throws Exception {
        // The request wraps a builder from a fixed URL, so its encoded cache key is the same each
        // time it is computed.
        ImageRequest request = new ImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse("https://cdn.example/c.webp")), "");
        FileCache main = ImagePipelineFactory.getInstance().getMainFileCache();
        CacheKey key = cached(main, Fresco.getImagePipeline().getCacheKeyFactory().getEncodedCacheKey(request, null));
        ValidateControllerListener listener = new ValidateControllerListener(request);

        // A plain RuntimeException is treated as an ordinary failure, so the cached entry stays.
        listener.onFailure("img", new RuntimeException("timeout"));
        assertTrue(main.hasKey(key));
        // An IllegalArgumentException marks the image as invalid and removes the entry, so the
        // next load has to fetch the image again.
        listener.onFailure("img", new IllegalArgumentException("bad image"));
        assertFalse(main.hasKey(key));
    }

    @Test
    public void keyedListenerEvictsItsKeyFromTheSmallCache() throws Exception {
        FileCache small = ImagePipelineFactory.getInstance().getSmallImageFileCache();
        CacheKey key = cached(small, new SimpleCacheKey("avatar_1"));
        // The key-based listener needs no request, and it clears the entry from the small cache
        // rather than the main one.
        new ValidateControllerListener(key).onFailure("img", new IllegalArgumentException());
        assertFalse(small.hasKey(key));
    }
}
