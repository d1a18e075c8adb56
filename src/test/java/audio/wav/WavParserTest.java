/*
 * Robolectric tests of WavParser.parseWav and WavSeekMap. A hand-built little-endian header is
 * read through a media3 DefaultExtractorInput. The header puts a LIST chunk before its fmt chunk.
 * parseWav returns the fmt fields for a RIFF container and null for a RIFX one. The seek map turns
 * a time into a byte offset counted in whole frames from the data start.
 */
package audio.wav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A WAV header parses into its format, and its data maps times to byte positions. */
@RunWith(RobolectricTestRunner.class)
public class WavParserTest {

    private static ExtractorInput input(byte[] data) throws Exception {
        ByteArrayDataSource source = new ByteArrayDataSource(data);
        source.open(new DataSpec(Uri.EMPTY));
        // The input spans the whole array from position 0, so the parser sees the header exactly
        // as built.
        return new DefaultExtractorInput(source, 0, data.length);
    }

    private static byte[] header(String riff) {
        // The fields written fill 48 bytes: 12 for RIFF, size and WAVE, 12 for the LIST chunk, and
        // 8 plus 16 for fmt. The rest of the 56-byte buffer stays zero.
        ByteBuffer b = ByteBuffer.allocate(56).order(ByteOrder.LITTLE_ENDIAN);
        b.put(riff.getBytes(StandardCharsets.US_ASCII)).putInt(48).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        // A chunk before "fmt " is skipped.
        b.put("LIST".getBytes(StandardCharsets.US_ASCII)).putInt(4).putInt(0);
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16);
        // Format 1, 2 channels, 44100 Hz, byte rate 176400 = 44100 × 4, block align 4 = 2 channels
        // × 16 bits / 8, and 16 bits per sample.
        b.putShort((short) 1).putShort((short) 2).putInt(44100).putInt(176400).putShort((short) 4).putShort((short) 16);
        return b.array();
    }

    @Test
    public void headerParsesAndSeeksByBlock() throws Exception {
        WavFormat format = WavParser.parseWav(input(header("RIFF")));
        assertEquals(1, format.audioFormat);
        assertEquals(2, format.channelCount);
        assertEquals(44100, format.sampleRate);
        assertEquals(4, format.blockAlign);
        assertEquals(16, format.bitsPerSample);

        // One second of 4-byte frames after a 44-byte header.
        WavSeekMap seekMap = new WavSeekMap(format, 1, 44, 44 + 4 * 44100);
        // 176400 data bytes / 4 bytes a frame = 44100 frames, and at 44100 Hz that is 1,000,000
        // µs.
        assertEquals(1_000_000, seekMap.getDurationUs());
        SeekMap.SeekPoints points = seekMap.getSeekPoints(500_000);
        // 500,000 µs is 22050 frames; × 4 bytes = 88200, plus the 44-byte start = 88244.
        assertEquals(44 + 4 * 22050, points.first.position);
        assertEquals(500_000, points.first.timeUs);
    }

    @Test
    public void otherContainerIsNotWav() throws Exception {
        // Only the first four bytes differ from the valid header, so the RIFX id alone makes the
        // result null.
        assertNull(WavParser.parseWav(input(header("RIFX"))));
    }
}
