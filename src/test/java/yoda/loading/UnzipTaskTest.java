/*
 * Checks that UnzipTask unpacks a zip from the app cache into the folder
 * LoadingCacheManager.getFile gives for the zip's name, with the entry contents intact and
 * anything already there removed. It also checks that a file that is not a zip makes call() throw
 * YodaException and leaves the earlier folder in place. Both cases run in order in one method, so
 * the second can check that the first case's folder survives.
 */
package yoda.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velbeno.utility.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.kwai.yoda.bridge.YodaException;

@RunWith(RobolectricTestRunner.class)
public class UnzipTaskTest {

    /** A loading package unpacks into its own folder, replacing an older unpack; a broken zip fails with 125002. */
    @Test
    public void unpacksIntoCacheFolderOrFails() throws Exception {
        // Gives AppContextHolder the Robolectric application before the cache folder is looked up
        // or the task runs.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "look.zip");
        // Builds a zip with a single entry, loading.json holding "{}"; these are the bytes read
        // back after unpacking.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("loading.json"));
            out.write("{}".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        // A leftover file placed in the target folder before call() lets the test see that
        // unpacking replaces what was there.
        File stale = new File(LoadingCacheManager.getFile("look.zip"), "old.png");
        stale.getParentFile().mkdirs();
        stale.createNewFile();

        File folder = new UnzipTask(zip).call();

        assertEquals(LoadingCacheManager.getFile("look.zip"), folder);
        assertEquals("{}", new String(Files.readAllBytes(new File(folder, "loading.json").toPath()), StandardCharsets.UTF_8));
        assertFalse(stale.exists());

        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.zip");
        // Plain text bytes in the zip's place, so reading the archive fails.
        Files.write(broken.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        try {
            new UnzipTask(broken).call();
            // Reached only if call() returns normally on the broken file.
            fail();
        } catch (YodaException e) {
            assertEquals(125002, e.getResult());
        }
        // The failed unpack of a different file must not touch the folder built above.
        assertTrue(folder.exists());
    }
}
