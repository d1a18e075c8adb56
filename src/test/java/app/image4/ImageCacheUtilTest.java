/*
 * Seeds the main disk cache with a small file and checks that cached-file lookups find it. A
 * lookup can go by the url itself or by the cacheKey named inside a property-key suffix. A data
 * source that finishes makes the subscriber look up the file for its url and hand the absolute
 * path to the listener. Fresco is initialised before each test because the helpers read the
 * pipeline factory's instance.
 */
package app.image4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cached image files are found through the pipeline's disk cache, and a finished download hands the file to the listener. */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheUtilTest {

    @Before
    public void setUp() {
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    private static File cache(String key) throws Exception {
        // insert writes "img" under the given key and returns the stored resource, and the cast to
        // FileBinaryResource exposes its file on disk.
        return ((com.facebook.binaryresource.FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache()
                .insert(new SimpleCacheKey(key), out -> out.write("img".getBytes(StandardCharsets.UTF_8)))).getFile();
    }

    @Test
    public void finishedDownloadHandsTheCachedFileToTheListener() throws Exception {
        String url = "https://cdn.example/pic/a.png";
        File cached = cache(url);
        List<String> seen = new ArrayList<>();
        CachedFileSubscriber subscriber = new CachedFileSubscriber(new ImageCacheUtil.FileCacheListener() {
            @Override public void onSuccess(String path) { seen.add(path); }
            @Override public void onFail() { seen.add("fail"); }
            @Override public void onProgress(float progress) { }
        }, url);
        AbstractDataSource<Void> download = new AbstractDataSource<Void>() {
        };
        // Runnable::run delivers callbacks on the calling thread, so setResult reaches the
        // subscriber before the assertion runs.
        download.subscribe(subscriber, Runnable::run);
        // The value type is Void, so only the finished state matters: isLast true marks the
        // download done.
        download.setResult(null, true);
        assertEquals(List.of(cached.getAbsolutePath()), seen);
    }

    @Test
    public void propertyKeyNamesTheCacheKeyAndMissesGiveNull() throws Exception {
        File cached = cache("k1");
        // The JSON after _property_key_ names cacheKey k1, and that key is looked up instead of
        // the full url.
        assertEquals(cached, ImageCacheUtil.getCachedFile("https://cdn.example/b.png_property_key_{\"cacheKey\":\"k1\"}"));
        assertNull(ImageCacheUtil.getCachedFile("https://cdn.example/none.png"));
    }
}
