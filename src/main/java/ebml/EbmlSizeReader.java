package ebml;

import androidx.media3.extractor.ExtractorInput;

import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

public final class EbmlSizeReader {
    /**
     * Buffer for reading
     */
    public final ParsableByteArray buffer = new ParsableByteArray(8);

    /**
     * Number of bytes read on current number
     */
    public int bytesRead;

    /**
     * Peeks a length-prefixed number without consuming input, adding its byte count to bytesRead.
     * Example: 0x41 0x23 gives length 1 and value 0x0123.
     */
    public final long readSize(ExtractorInput input) throws IOException {
        byte[] buffer = this.buffer.getData();

        input.peekFully(this.buffer.getData(), 0, 1);
        int firstByte = this.buffer.getData()[0] & 0xFF;
        // Stop.
        if (firstByte == 0) {
            // A zero first byte has no marker bit, so this sentinel is returned and bytesRead is
            // unchanged.
            return Long.MIN_VALUE;
        }

        // Skip leading 0s.
        int mask = 0x80;
        int length = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            length++;
        }

        // Get rid of first 1 and leading 0s.
        firstByte &= ~mask;
        input.peekFully(this.buffer.getData(), 1, length);

        // Add remaining bytes.
        int index = 0;
        long value = firstByte;
        while (index < length) {
            value = (value << 8) + (this.buffer.getData()[++index] & 0xFF);
        }

        bytesRead += (1 /* initial byte */ + length);

        return value;
    }
}
