package ebml;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class VarintReader  {
    /**
     * Lengths that are defined on bits
     */
    public static final long[] lengthMasks = new long[]{0x80, 0x40, 0x20, 0x10, 0x8, 0x4, 0x2, 0x1};

    public final byte[] scratch = new byte[8];

    /**
     * Number of indicated bytes of the varInt
     */
    public int length;

    /**
     * Tracks current resumable state.
     */
    public int parseState;

    /**
     * Find the length of an ebml varint
     *
     * @param firstByte first byte of the varint
     * @return length of the varint
     */
    public static int findLength(int firstByte) {
        // The highest set bit gives the length: 0x81 gives 1, 0x1A gives 4. A zero byte gives -1.
        for (int i = 0; i < lengthMasks.length; i++) {
            long mask = lengthMasks[i];
            if ((firstByte & mask) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Retrieves value of the varint
     *
     * @param data             varint in Big-Endian format
     * @param length           length of the data
     * @param removeLengthMask indicate if the length descriptor bit should be cleared
     * @return long value of the varint
     */
    public static long assembleValue(byte[] data, int length, boolean removeLengthMask) {
        long value = data[0] & 0xFF;
        // Example with data 0x41 0x23 and length 2: removing the mask gives 0x0123, keeping it
        // gives 0x4123. Length must be 1 to 8.
        if (removeLengthMask) {
            // Mask out the length descriptor
            value &= ~(lengthMasks[length - 1]);
        }
        for (int i = 1; i < length; ++i) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    public long readVarint(ExtractorInput input, boolean readGuaranteed, boolean removeLengthMask, int maxLength) throws IOException {
        if (parseState == 0) {
            // Read elment data into scratch buffer.
            if (!input.readFully(scratch, 0, 1, readGuaranteed)) {
                // -1 means the first byte was not read; state stays 0, so the next call starts
                // over.
                return -1;
            }
            // Determine the length.
            length = findLength(scratch[0] & 0xFF);
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            // State 1 marks scratch[0] and length as valid, so a call after readFully throws
            // resumes without rereading the first byte.
            parseState = 1;
        }

        // -2 means the varint is too long; its first byte has already been read.
        if (length > maxLength) {
            parseState = 0;
            return -2;
        }

        if (length != 1) {
            input.readFully(scratch, 1, length - 1);
        }

        parseState = 0;
        return assembleValue(scratch, length, removeLengthMask);
    }
    
}
