package bitstream;

import bits.DynamicTabsConfig;

/**
 * A sequence of bytes.
 */
public final class ByteRun extends EncodeOp {
    /**
     * Both fields are narrowed to short, so start and count must fit in 16 bits.
     */
    public final short start;
    public final short count;

    public ByteRun(final EncodeOp prev, final int start, final int count) {
        super(prev);
        this.start = (short) start;
        this.count = (short) count;
    }

    @Override
    public String toString() {
        // The end is inclusive: start 4 with count 3 prints <4::6>.
        return "<" + this.start + "::" + (this.start + this.count - 1) + ">";
    }

    @Override
    public void write(DynamicTabsConfig writer, byte[] data) {

        for (int i = 0; i < this.count; i++) {
            // Run header: marker 31 in 5 bits, then the length. Runs over 62 bytes use one
            // 16-bit length, shorter ones are split into 5-bit chunks of at most 31 bytes.
            if (i == 0 || (i == 31 && this.count <= 62)) {
                writer.writeBits(31, 5);
                int remaining = this.count;
                // Example: count 100 writes one 16-bit length of 69. Count 40 writes 31 at byte 0,
                // then a second header at byte 31 with length 9.
                if (remaining > 62) {
                    remaining -= 31;
                    writer.writeBits(remaining, 16);
                } else {
                    if (i == 0) {
                        writer.writeBits(Math.min(remaining, 31), 5);
                    } else {
                        remaining -= 31;
                        writer.writeBits(remaining, 5);
                    }
                }
            }
            // Each data byte follows its header in 8 bits.
            writer.writeBits(data[this.start + i], 8);
        }
    }
}
