package app.codec;

/**
 * Writes one flag per byte into a fixed-size buffer.
 *
 * <p>This class is not thread-safe.
 */
public final class BitWriter {
    public final byte[] buffer;
    public int position;

    public BitWriter(int size) {
        buffer = new byte[size];
    }

    /**
     * Fills n positions with val.
     *
     * @param val value written as 1 (true) or 0 (false)
     * @param n   is the number of positions to be filled
     */
    public void fillBits(boolean val, int n) {
        for (int i = 0; i < n; i++) {
            buffer[position++] = (byte) (val ? 0x01 : 0x00);
        }
    }
}
