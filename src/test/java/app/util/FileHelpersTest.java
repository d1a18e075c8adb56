/*
 * Covers four file helpers using a temporary folder or in-memory streams. A zip is written with
 * one entry name repeated and read back to see the renaming, and a bitmap is saved under two
 * extensions. A nested folder is checked for path containment and then deleted, and
 * TaggedIOException is asked to rethrow its cause for a matching tag and for non-matching ones.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import app.util7.DrawableConverter;
import fileio.FileUtils2;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.apache.internal.commons.io.TaggedIOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Zip names, saving bitmaps by extension, deleting trees and tagged IO errors. */
@RunWith(RobolectricTestRunner.class)
public class FileHelpersTest {
    /**
     * Gives each test a fresh folder, which JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void zipRenamesRepeatedEntries() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (UniqueNameZipOutputStream zip = new UniqueNameZipOutputStream(bytes)) {
            for (int i = 0; i < 3; i++) {
                zip.putNextEntry(new ZipEntry("a.txt"));
                zip.write(i);
                zip.closeEntry();
            }
        }
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                names.add(e.getName());
            }
        }
        // A repeated name gets "(n)" inserted before the extension, counting from 1 at the second
        // use: a.txt, a(1).txt, a(2).txt.
        assertEquals("[a.txt, a(1).txt, a(2).txt]", names.toString());
    }

    @Test
    public void bitmapFormatFollowsTheExtension() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        File png = new File(tmp.getRoot(), "shot.PNG");
        // The format is chosen from the extension regardless of case, so ".PNG" saves a non-empty
        // PNG.
        DrawableConverter.saveBitmapWithFormat(bitmap, png.getPath(), 100);
        assertTrue(png.length() > 0);
        // An extension with no matching format fails with an IOException; catching Exception lets
        // the test check the exact type.
        try {
            DrawableConverter.saveBitmapWithFormat(bitmap, new File(tmp.getRoot(), "shot.gif").getPath(), 100);
            fail("gif has no format");
        } catch (Exception expected) {
            assertTrue(expected instanceof IOException);
        }
    }

    @Test
    public void treesAreDeletedAndPathsContained() throws IOException {
        File dir = tmp.newFolder("logs");
        File sub = new File(dir, "day/1");
        assertTrue(sub.mkdirs());
        new FileOutputStream(new File(sub, "x.log")).close();
        // Containment works by whole path segments: a prefix that ends partway through a name
        // ("/da" against "day") does not contain the path, and a path does not contain itself.
        assertTrue(FileUtils2.containsPath(dir.getPath(), sub.getPath()));
        assertFalse(FileUtils2.containsPath(dir.getPath() + "/da", sub.getPath()));
        assertFalse(FileUtils2.containsPath(dir.getPath(), dir.getPath()));
        // Removes the folder together with its nested subfolders and file.
        FileUtils2.forceDelete(dir);
        assertFalse(dir.exists());
    }

    @Test
    public void onlyTheMatchingTagRethrowsTheCause() throws IOException {
        IOException cause = new IOException("disk");
        TaggedIOException tagged = new TaggedIOException(cause, "walker");
        // A different tag, or an exception that is not tagged at all, returns without throwing.
        TaggedIOException.throwCauseIfTaggedWith(tagged, "other");
        TaggedIOException.throwCauseIfTaggedWith(new IOException(), "walker");
        try {
            TaggedIOException.throwCauseIfTaggedWith(tagged, "walker");
            fail();
        } catch (IOException e) {
            // What is rethrown is the original cause itself, not the tagged wrapper.
            assertEquals(cause, e);
        }
    }
}
