package app.thumbnail;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import app.syvetia.ImageRequest;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Thumbnail requests try the CDN copies with a host first, the fallback url last, each resized and keyed. */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailRequestFactoryTest {

    @Test
    public void hostedCopiesComeFirstAndTheFallbackLast() {
        Fresco.initialize(RuntimeEnvironment.getApplication());
        CDNUrl[] urls = {new CDNUrl("a", "relative/a.jpg", false), new CDNUrl("b", "https://cdn.example/b.jpg", false)};

        ImageRequest[] requests = ThumbnailRequestFactory.createThumbnailRequests(
                urls, "https://backup.example/c.jpg", "thumb_1", null, null, 0, 120, 90, null);

        assertEquals(3, requests.length);
        assertEquals("https://cdn.example/b.jpg", requests[0].getSourceUri().toString());
        assertEquals("relative/a.jpg", requests[1].getSourceUri().toString());
        assertEquals("https://backup.example/c.jpg", requests[2].getSourceUri().toString());
        assertEquals("thumb_1", requests[2].cacheKey);
        assertEquals(120, requests[0].getResizeOptions().width);
        assertEquals(2048.0f, requests[0].getResizeOptions().maxBitmapSize, 0f);
    }

    @Test
    public void aFragmentNamingALocalFileIsFetchedFromThatFile() throws Exception {
        Fresco.initialize(RuntimeEnvironment.getApplication());
        File local = File.createTempFile("thumb", ".jpg");
        Files.write(local.toPath(), new byte[] {1, 2, 3});

        ImageRequest[] requests = ThumbnailRequestFactory.createThumbnailRequests(
                null, "https://cdn.example/d.jpg#" + local.getAbsolutePath(), "thumb_2", null, null, 0, 0, 0, null);

        assertEquals(1, requests.length);
        assertEquals(Uri.fromFile(local), requests[0].getSourceUri());
    }
}
