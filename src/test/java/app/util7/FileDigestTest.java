package app.util7;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quick file digest and its hex tables. */
@RunWith(RobolectricTestRunner.class)
public class FileDigestTest {

    @Test
    public void tablesHoldEachByteHexDigits() {
        assertEquals('a', FileDigest.HI_NIBBLE_TABLE[0xa5]);
        assertEquals('5', FileDigest.LO_NIBBLE_TABLE[0xa5]);
    }

    @Test
    public void quickHashDigestsTheHeadAndTheLength() throws Exception {
        File file = File.createTempFile("digest", ".txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        assertEquals("f6d823ea8c52057483829cbd3e12c95f", FileDigest.computeQuickHash(file));
    }
}
