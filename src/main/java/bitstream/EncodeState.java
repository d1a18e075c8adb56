/*
 * Immutable node of a cost search over encodings. Each state holds the newest op of its output
 * chain, the current mode, the number of literal bytes still pending, and the total bits spent so
 * far. The add methods return new states with longer chains and higher costs, using the mode
 * switch and prefix tables held by ProtoParseException. flushBytes turns pending bytes into a
 * ByteRun, isCheaper compares two states, and CostComparator sorts states by bits.
 */
package bitstream;

/**
 * State of the encoding stage search.
 */
public final class EncodeState {
    public static final EncodeState EMPTY = new EncodeState(EncodeOp.EMPTY, 0, 0, 0);

    public final EncodeOp op;
    public final int mode;
    public final int bytes;
    public final int bits;

    public EncodeState(final EncodeOp op, final int mode, final int bytes, final int bits) {
        this.op = op;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    /**
     * Adds another byte of data to the current body.
     */
    public EncodeState addByte(int index) {
        EncodeOp op = this.op;
        int mode = this.mode;
        int bits = this.bits;

        // Modes 2 and 4 switch to mode 0 before bytes are added.
        if (mode == 4 || mode == 2) {
            // MODE_TRANSITIONS entries pack the bit count in the upper 16 bits and the code in the
            // lower 16 bits.
            int value = ProtoParseException.MODE_TRANSITIONS[mode][0];
            int numBits = value >> 16;
            op = new BitValue(op, value & 0xFFFF, numBits);
            bits += numBits;
            mode = 0;
        }

        int bytes = this.bytes;
        int bitPerByte = 8;

        // Header bits are charged to the byte that needs them, matching ByteRun.write: the 1st and
        // 32nd bytes each add a 5-bit marker and a 5-bit length (8 + 10 = 18). The 63rd adds 1,
        // because a longer run uses one marker and a 16-bit length (21 bits) instead of two 10-bit
        // headers (20).
        switch (bytes) {
            case 0:
                bitPerByte = 18;
                break;
            case 31:
                bitPerByte = 18;
                break;
            case 62:
                bitPerByte = 9;
                break;
            default:
                break;
        }

        EncodeState encodeState = new EncodeState(op, mode, ++bytes, bits + bitPerByte);
        // Once 2078 bytes are pending the run is closed; passing index + 1 puts its start at index
        // + 1 - 2078, so the run ends with the current byte.
        return (bytes == 2078) ? encodeState.flushBytes(index + 1) : encodeState;
    }

    /**
     * Completes any outstanding byte string.
     */
    public EncodeState flushBytes(int index) {
        // index is one past the last pending byte; bits stay unchanged because addByte already
        // counted each byte.
        if (this.bytes == 0) {
            return this;
        } else {
            EncodeOp op = this.op;
            return new EncodeState(new ByteRun(op, index - this.bytes, this.bytes), this.mode, 0, this.bits);
        }
    }

    public boolean isCheaper(EncodeState other) {
        // Ties count as cheaper (<=); the cost of switching from this mode to other's mode is
        // added before comparing.
        int cost = this.bits + (ProtoParseException.MODE_TRANSITIONS[this.mode][other.mode] >> 16);
        if (other.bytes > 0 && (this.bytes == 0 || this.bytes > other.bytes)) {
            // Ten extra bits are charged when other has pending bytes and this state has none or
            // more of them.
            cost += 10;
        }
        return cost <= other.bits;
    }

    /**
     * Appends a value in the given mode, switching to that mode first if needed.
     */
    public EncodeState addDistance(int mode, int index) {
        int bits = this.bits;
        EncodeOp op = this.op;
        if (mode != this.mode) {
            int value = ProtoParseException.MODE_TRANSITIONS[this.mode][mode];
            int numBits = value >> 16;
            op = new BitValue(op, value & 0xFFFF, numBits);
            bits += numBits;
        }

        // Mode 2 values take 4 bits and every other mode takes 5; the new state has no pending
        // bytes.
        int numBits = (mode == 2) ? 4 : 5;
        op = new BitValue(op, index, numBits);
        return new EncodeState(op, mode, 0, bits + numBits);
    }

    /**
     * Appends a prefix code of the current mode followed by a 5-bit value.
     */
    public EncodeState addDistanceCode(int distanceCode, int extra) {
        EncodeOp op = this.op;
        int numBits = (this.mode == 2) ? 4 : 5;

        // No mode switch is emitted here: the code comes from the current mode's row, then a 5-bit
        // extra value follows, for numBits + 5 bits in total.
        int value = ProtoParseException.PREFIX_CODES[this.mode][distanceCode];
        op = new BitValue(op, value, numBits);
        op = new BitValue(op, extra, 5);
        return new EncodeState(op, this.mode, 0, this.bits + numBits + 5);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", ProtoParseException.MODE_NAMES[this.mode], this.bits, this.bytes);
    }
}
