/*
 * Checks an mmap-backed log buffer. The file starts with a 4-byte length header followed by the
 * encoded lines. When a line does not fit, the buffer is flushed to the callback with the time
 * range of its lines and the line is written after the flush. A line larger than the whole buffer
 * is dropped after the flush. The callback keeps the flushed text, the ranges and the dropped
 * bytes for the assertions.
 */
package trace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import logmodel.LogEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mmap buffer keeps log lines behind a length header, hands a full buffer to its callback and drops a line that can never fit. */
@RunWith(RobolectricTestRunner.class)
public class UploaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> flushed = new ArrayList<>();
    private final List<TimeRange> ranges = new ArrayList<>();
    private final List<byte[]> dropped = new ArrayList<>();

    /**
     * The flushed text is decoded only up to the chunk's length, not the whole array.
     */
    private final Uploader.Sample2 callback = new Uploader.Sample2() {
        @Override public void onBytesDropped(byte[] data) { dropped.add(data); }
        @Override public void onBufferFlushed(TimeRange range, BufferPool.Chunk chunk) {
            ranges.add(range);
            flushed.add(new String(chunk.data, 0, chunk.length, StandardCharsets.UTF_8));
        }
    };

    private static LogEvent event(long time, String message) {
        LogEvent event = new LogEvent();
        event.timestamp = time;
        event.level = 4;
        event.message = message;
        return event;
    }

    /**
     * RandomAccessFile.readInt reads the first four bytes as a big-endian int, which is the count
     * of bytes in use.
     */
    private static int header(File file) throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            return raf.readInt();
        }
    }

    @Test
    public void fullBufferIsFlushedWithItsRange() throws Exception {
        File file = new File(tmp.getRoot(), "main.mmap");
        LogEvent first = event(1000L, "first");
        // All three messages have five characters and the times have four digits, so every encoded
        // line has this same length.
        int line = new RequestHostInfo().encode(first).length;
        // Room for the header, two lines and one spare byte, so a third line cannot fit.
        Uploader uploader = new Uploader(4 + 2 * line + 1, file.getPath(), callback, new TracerConfig());

        uploader.writeEncoded(first);
        uploader.writeEncoded(event(1100L, "secnd"));
        assertEquals(2 * line, header(file));
        // 3 × line is more than 2 × line + 1, so this write flushes the first two lines first.
        uploader.writeEncoded(event(1250L, "third"));

        assertEquals(List.of(first + "\n" + event(1100L, "secnd") + "\n"), flushed);
        assertEquals(1000L, ranges.get(0).start);
        // 1250 − 1000 = 250: the range runs from the first flushed line to the time of the line
        // that caused the flush.
        assertEquals(250L, ranges.get(0).duration);
        // Only the third line is left in the buffer.
        assertEquals(line, header(file));
        assertEquals(event(1250L, "third") + "\n", new String(uploader.pollData().data, 0, line, StandardCharsets.UTF_8));
        assertNull(uploader.pollData());
    }

    @Test
    public void lineLargerThanTheBufferIsDroppedAfterTheFlush() {
        TracerConfig config = new TracerConfig();
        config.perThreadEncoder = true;
        // 48 bytes minus the 4-byte header leaves the 44 bytes the message mentions.
        BufferedUploader uploader = new BufferedUploader(48, new File(tmp.getRoot(), "b.mmap").getPath(), callback, config);
        LogEvent big = event(5L, "a message far longer than the forty-four bytes this buffer holds");

        uploader.writeEncoded(big);

        assertEquals(1, flushed.size());
        // No lines were buffered, so the flush comes with a null range.
        assertNull(ranges.get(0));
        assertArrayEquals(new RequestHostInfo().encode(big), dropped.get(0));
    }
}
