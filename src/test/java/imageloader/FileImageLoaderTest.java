package imageloader;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import com.airbnb.lottie.LottieImageAsset;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An animation's image asset is loaded from the folder the loader was given. */
@RunWith(RobolectricTestRunner.class)
public class FileImageLoaderTest {

    @Test
    public void loadsAssetFromFolder() throws Exception {
        File dir = Files.createTempDirectory("lottie_images").toFile();
        // A 3x2 red PNG.
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg==");
        Files.write(new File(dir, "img_0.png").toPath(), png);
        FileImageLoader loader = new FileImageLoader(dir.getAbsolutePath());

        Bitmap loaded = loader.fetchBitmap(new LottieImageAsset(3, 2, "image_0", "img_0.png", "images/"));
        // The size is read from the file at folder/fileName.
        assertEquals(3, loaded.getWidth());
        assertEquals(2, loaded.getHeight());
    }
}
