/*
 * Checks two image postprocessors and a context wrapper. process copies a source bitmap into the
 * destination and stamps the density given at construction. The cache key joins a wrapped
 * postprocessor's key with the uri and density. wrapContext rescales the display so the short side
 * measures the width held in AppContextHolder.counter.
 */
package app.image.postprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.hardware.AppContextHolder;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.cache.common.CacheKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The density postprocessors stamp the density on the copied bitmap and key the cache by uri and density. */
@RunWith(RobolectricTestRunner.class)
public class DensityPostprocessorTest {

    @Test
    public void copyStampsTheDensityOnTheDestination() {
        Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565);
        Bitmap dest = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A null inner postprocessor is accepted, so process does its own copy and density stamp.
        new DensityPostprocessor(null, 480).process(dest, source);
        assertEquals(480, dest.getDensity());
        // On the same destination the second call replaces 480 with 320, so the density is set on
        // every process call rather than kept from before.
        new CacheKeyPostprocessor(null, 320, Uri.parse("a/b.png")).process(dest, source);
        assertEquals(320, dest.getDensity());
    }

    @Test
    public void cacheKeyAddsUriAndDensityOnce() {
        Uri uri = Uri.parse("a/b.png");
        BasePostprocessor blur = new BasePostprocessor() {
            @Override public CacheKey getPostprocessorCacheKey() { return new SimpleCacheKey("blur"); }
        };
        // The key is the inner key, then the uri, then the density: "blur" + "a/b.png" + "480".
        assertEquals("blura/b.png480", new CacheKeyPostprocessor(blur, 480, uri).getPostprocessorCacheKey().toString());
        assertEquals("a/b.png480", new CacheKeyPostprocessor(null, 480, uri).getPostprocessorCacheKey().toString());
        assertEquals("blur", new DensityPostprocessor(blur, 480).getPostprocessorCacheKey().toString());
        // Without a uri no combined key is built: with no inner processor the result is null, and
        // with one the inner key passes through unchanged.
        assertNull(new CacheKeyPostprocessor(null, 480, null).getPostprocessorCacheKey());
        assertEquals("blur", new CacheKeyPostprocessor(blur, 480, null).getPostprocessorCacheKey().toString());
    }

    @Test
    public void contextIsScaledToTheMeasuredShortSide() {
        Context app = RuntimeEnvironment.getApplication();
        // The short side in pixels divided by 414 dp gives the density the wrapper should set; for
        // example, 1080 px / 414 ≈ 2.609.
        int shortPx = Math.min(app.getResources().getDisplayMetrics().widthPixels, app.getResources().getDisplayMetrics().heightPixels);
        int measured = AppContextHolder.counter;
        // counter is static and shared across tests, so the finally block restores it even if
        // wrapContext throws.
        AppContextHolder.counter = 414;
        Context wrapped;
        try {
            wrapped = DensityContextWrapper.wrapContext(app, null);
        } finally {
            AppContextHolder.counter = measured;
        }
        assertEquals(414, wrapped.getResources().getConfiguration().screenWidthDp);
        assertEquals(shortPx / 414f, wrapped.getResources().getDisplayMetrics().density, 1e-4f);
    }
}
