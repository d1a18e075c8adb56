/*
 * Keeps the state for reading EBML elements: an 8-byte scratch buffer, a stack of element id and
 * offset pairs, a varint reader, the processor, counters and a position. Its one method decodes
 * fixed-length big-endian unsigned integers through that scratch buffer.
 */
package ebml;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.mkv.EbmlProcessor;

import java.io.IOException;
import java.util.ArrayDeque;

/**
 * Extractor to extract EBML elements
 */
public final class EbmlReader implements ProtoParseException {

    /**
     * An entry of the element stack: the element id and a position.
     */
    public static final class Element {
        public final int elementId;
        public final long elementOffset;

        private Element(int elementId, long elementOffset) {
            this.elementId = elementId;
            this.elementOffset = elementOffset;
        }
    }

    public final byte[] buffer = new byte[8];

    public final ArrayDeque<Element> elementStack = new ArrayDeque<>();

    public final VarintReader varintReader = new VarintReader();

    public EbmlProcessor processor;
    public int elementCount;

    public int elementSize;

    public long position;

    /**
     * Reads length bytes into the shared scratch buffer and shifts each in after the previous one,
     * so length must be 0 to 8; bytes 0x01 0x02 give 258, and length 0 gives 0.
     */
    public final long readBigEndianLong(ExtractorInput input, int length) throws IOException {
        byte[] buffer = this.buffer;
        input.readFully(buffer, 0, length);
        long value = 0;
        int i = 0;
        while (i < length) {
            // Masking with 0xFFL stops a negative byte such as 0xFF from sign-extending over the
            // higher bits.
            value = (value << 8) | (buffer[i] & 0xFFL);
            i++;
        }
        return value;
    }
}
