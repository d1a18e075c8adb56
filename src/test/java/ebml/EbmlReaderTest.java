/*
 * Reads EBML fields from byte arrays wrapped as media3 ExtractorInput. One test reads an element
 * id, a size and a big-endian value in turn from the same input. The other checks that
 * EbmlSizeReader reads a size without moving the input position, and its result when the first
 * byte is zero.
 */
package ebml;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.ExtractorInput;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An EBML sample (an element id, its size and a value) parses into its fields. */
@RunWith(RobolectricTestRunner.class)
public class EbmlReaderTest {

    /**
     * The input spans the whole array from position 0, so getPosition reports how many bytes have
     * been consumed.
     */
    private static ExtractorInput input(byte[] data) throws Exception {
        ByteArrayDataSource source = new ByteArrayDataSource(data);
        source.open(new DataSpec(Uri.EMPTY));
        return new DefaultExtractorInput(source, 0, data.length);
    }

    @Test
    public void parsesIdSizeAndValue() throws Exception {
        // EBML header id 0x1A45DFA3, size 0x82 (2 bytes), value 0x0102.
        ExtractorInput in = input(new byte[] {0x1A, 0x45, (byte) 0xDF, (byte) 0xA3, (byte) 0x82, 0x01, 0x02});
        VarintReader varints = new VarintReader();
        // The id keeps its length-marker bits, so all four bytes come back as 0x1A45DFA3. The size
        // read below strips the marker, turning 0x82 into 2.
        assertEquals(0x1A45DFA3L, varints.readVarint(in, true, false, 4));
        long size = varints.readVarint(in, false, true, 8);
        assertEquals(2, size);
        // The two bytes are read big-endian: 0x01 * 256 + 0x02 = 258.
        assertEquals(258, new EbmlReader().readBigEndianLong(in, (int) size));
    }

    @Test
    public void peeksSizeWithoutConsuming() throws Exception {
        ExtractorInput in = input(new byte[] {0x41, 0x23});
        EbmlSizeReader sizes = new EbmlSizeReader();
        // 0x41 has its marker in the second-highest bit, so the size spans two bytes. Removing the
        // marker leaves 0x01, followed by 0x23, which gives 0x0123.
        assertEquals(0x0123, sizes.readSize(in));
        assertEquals(2, sizes.bytesRead);
        // bytesRead is 2 while the position stays 0, so the two bytes were peeked rather than
        // consumed.
        assertEquals(0, in.getPosition());
        // A zero first byte has no length marker.
        assertEquals(Long.MIN_VALUE, sizes.readSize(input(new byte[] {0})));
    }
}
