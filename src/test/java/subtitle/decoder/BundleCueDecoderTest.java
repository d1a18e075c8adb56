/*
 * Drives the decoder through its buffer cycle. A test takes the input buffer, fills it with
 * marshalled bytes and a time, and queues it. It then takes the output buffer, reads cues by time
 * and releases the buffer. Only one input buffer is out at a time, and it is free again only after
 * the output is released. Queuing a buffer the decoder never handed out fails.
 */
package subtitle.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import androidx.media3.common.text.Cue;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import subtitle.SubtitleInputBuffer;
import subtitle.SubtitleOutputBuffer;

/** A serialized subtitle sample parses into its cues, shown from the sample's time on. */
@RunWith(RobolectricTestRunner.class)
public class BundleCueDecoderTest {

    /**
     * Builds a sample's bytes: each text becomes a serialized cue bundle, the list is stored under
     * "c" in a Bundle, and the bundle is written to a Parcel and marshalled.
     */
    private static byte[] sample(String... texts) {
        ArrayList<Bundle> cues = new ArrayList<>();
        for (String text : texts) {
            cues.add(new Cue.Builder().setText(text).build().toSerializableBundle());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", cues);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        // The bytes are taken before the Parcel goes back to its pool.
        parcel.recycle();
        return bytes;
    }

    @Test
    public void sampleParsesIntoCues() throws Exception {
        BundleCueDecoder decoder = new BundleCueDecoder();
        SubtitleInputBuffer input = decoder.dequeueInputBuffer();
        input.data = ByteBuffer.wrap(sample("Hello", "World"));
        input.timeUs = 1000;
        decoder.queueInputBuffer(input);

        SubtitleOutputBuffer output = decoder.dequeueOutputBuffer();
        assertEquals(1, output.getEventTimeCount());
        assertEquals(1000, output.getEventTime(0));
        // At 999 µs the cue time of 1000 has not been reached, so no cues show.
        assertTrue(output.getCues(999).isEmpty());
        assertEquals(2, output.getCues(1000).size());
        // Cues keep the order of the texts, so index 1 is the second one.
        assertEquals("World", output.getCues(1000).get(1).text.toString());

        // The released buffer goes back to the pool, and the input buffer is free again.
        output.release();
        // The released buffer is back in the pool, which then holds two.
        assertEquals(2, decoder.outputBuffers.size());
        // The check is for the same object, not an equal one, so the buffer is reused.
        assertTrue(decoder.dequeueInputBuffer() == input);
    }

    @Test
    public void endOfStreamGivesNoCuesAndNoOutputBeforeInput() throws Exception {
        BundleCueDecoder decoder = new BundleCueDecoder();
        // With nothing queued there is no output to take.
        assertNull(decoder.dequeueOutputBuffer());
        SubtitleInputBuffer input = decoder.dequeueInputBuffer();
        // Only one input buffer is handed out at a time.
        assertNull(decoder.dequeueInputBuffer());
        // No data is set; with flag 4 the output buffer reports end of stream, as the next
        // assertion checks.
        input.setFlags(4);
        decoder.queueInputBuffer(input);
        assertTrue(decoder.dequeueOutputBuffer().isEndOfStream());
    }

    @Test(expected = IllegalStateException.class)
    public void queueingWithoutDequeueFails() throws Exception {
        new BundleCueDecoder().queueInputBuffer(new SubtitleInputBuffer());
    }
}
