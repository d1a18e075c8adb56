/*
 * Holds one fixed-width bit field as a link in the EncodeOp chain; write passes value and length
 * to the writer's writeBits, and toString prints the bits zero-padded to length.
 */
package bitstream;

import bits.DynamicTabsConfig;

public final class BitValue extends EncodeOp {
    public final short value;
    public final short length;

    public BitValue(final EncodeOp prev, final int value, final int length) {
        super(prev);
        this.value = (short) value;
        this.length = (short) length;
    }

    @Override
    public String toString() {
        // Left padding to get the appropriate length.
        int paddedValue = (this.value & ((1 << this.length) - 1)) | (1 << this.length) | (1 << this.length);
        // Setting bit length keeps leading zeros in the binary string, and substring(1) then drops
        // that marker bit: value 5, length 4 gives 10101, printed as <0101>.
        return "<" + Integer.toBinaryString(paddedValue).substring(1) + ">";
    }

    @Override
    public void write(DynamicTabsConfig writer, byte[] data) {
        writer.writeBits(this.value, this.length);
    }
}
