package app.thumbnail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.net.Uri;

import com.dalrario.oversea.framework.datastore.file.FileManager;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velbeno.utility.singleton.Singleton;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** A video's thumbnail is its frame: cut to 96x96 for small requests, scaled to at most 512 px otherwise. */
@RunWith(RobolectricTestRunner.class)
public class VideoThumbnailProducerTest {

    @Test
    public void smallRequestsGetASquareAndLargeOnesAScaledFrame() throws Exception {
        // as the application sets it up
        Singleton.bind("app.device.HostInterface", "com.velbeno.gifshow.init.tasks.TestHost");
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), -1, Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));

        Bitmap small = VideoThumbnailProducer.createThumbnail(request(video, 80));
        assertEquals(96, small.getWidth());
        assertEquals(96, small.getHeight());

        Bitmap large = VideoThumbnailProducer.createThumbnail(request(video, 300));
        assertEquals(512, large.getWidth());
        assertEquals(288, large.getHeight());
    }

    @Test
    public void aVideoInTheCacheFolderIsNotOverwritten() throws Exception {
        Singleton.bind("app.device.HostInterface", "com.velbeno.gifshow.init.tasks.TestHost");
        File video = new File(Singleton.get(FileManager.class).getCacheDir(), "clip.mp4");
        byte[] bytes = {0, 0, 0, 24};
        Files.write(video.toPath(), bytes);
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), -1, Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));

        VideoThumbnailProducer.createThumbnail(request(video, 80));
        // a background save clears its path from the set when done
        for (long end = System.nanoTime() + 10_000_000_000L;
                VideoThumbnailProducer.savedThumbnailPaths.contains(video.getAbsolutePath()) && System.nanoTime() < end; ) {
            Thread.yield();
        }
        assertArrayEquals(bytes, Files.readAllBytes(video.toPath()));
    }

    private static ImageRequest request(File video, int size) {
        return ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(video)).setResizeOptions(new ResizeOptions(size, size)).build();
    }
}
