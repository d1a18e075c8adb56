/*
 * Base for encoding steps linked backward through prev; EMPTY, a zero-bit BitValue with no
 * predecessor, serves as a chain start.
 */
package bitstream;

import bits.DynamicTabsConfig;

/**
 * Single unit of encoding-stage output.
 */
public abstract class EncodeOp {
    public static final EncodeOp EMPTY = new BitValue(null, 0, 0);

    public final EncodeOp prev;

    public abstract void write(DynamicTabsConfig writer, byte[] data);

    public EncodeOp(final EncodeOp prev) {
        this.prev = prev;
    }
}
