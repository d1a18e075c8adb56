package app.util7;

import static org.junit.Assert.assertEquals;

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
}
