/*
 * Checks GameUtils' URI query readers and its zip extraction. The readers are fed a URI whose
 * values use different spellings, plus an opaque mailto URI. The unzip test builds an archive in
 * memory whose second entry climbs out of the target folder, then checks what ends up on disk.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The deep links' query readers and the game bundle unzip. */
@RunWith(RobolectricTestRunner.class)
public class GameUtilsTest {

    @Test
    public void queryReadersFallBackOnOpaqueMissingAndFalseValues() {
        Uri uri = Uri.parse("app://game?need_login=0&showLoading=FALSE&noPageSwitchAnim=yes&url=x");
        // "0" and "FALSE" both read as false despite a true default, "yes" reads as true, and a
        // missing key returns the default.
        assertFalse(GameUtils.getBooleanQueryParam(uri, "need_login", true));
        assertFalse(GameUtils.getBooleanQueryParam(uri, "showLoading", true));
        assertTrue(GameUtils.getBooleanQueryParam(uri, "noPageSwitchAnim", false));
        assertTrue(GameUtils.getBooleanQueryParam(uri, "missing", true));
        assertEquals("x", GameUtils.getQueryParamOrEmpty(uri, "url"));
        // An opaque URI such as mailto has no query to read, so the reader returns an empty string
        // instead of failing; a null key gives the same result.
        assertEquals("", GameUtils.getQueryParamOrEmpty(Uri.parse("mailto:a@b.c"), "url"));
        assertEquals("", GameUtils.getQueryParamOrEmpty(uri, null));
    }

    @Test
    public void unzipStopsAtAnEntryOutsideTheFolder() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("game/main.js"));
            zip.write("run()".getBytes());
            // The "../" prefix makes this entry resolve outside the target folder.
            zip.putNextEntry(new ZipEntry("../evil.js"));
            zip.write("x".getBytes());
            zip.putNextEntry(new ZipEntry("later.js"));
            zip.write("y".getBytes());
        }
        File dir = Files.createTempDirectory("unzip").toFile();
        // Extraction still reports true, but it stops at the escaping entry. The entry before it
        // is written in full, the escaping one is not written beside the folder, and the entry
        // after it is never extracted.
        assertTrue(GameUtils.unzipStream(new ByteArrayInputStream(bytes.toByteArray()), dir.getPath()));
        assertEquals("run()", new String(Files.readAllBytes(new File(dir, "game/main.js").toPath())));
        assertFalse(new File(dir.getParentFile(), "evil.js").exists());
        assertFalse(new File(dir, "later.js").exists());
    }
}
