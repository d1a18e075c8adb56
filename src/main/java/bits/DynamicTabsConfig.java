package bits;

/**
 * A growing array of bits that values are written into, highest bit first.
 */
public final class DynamicTabsConfig {
    private int[] mBits = new int[1];
    private int mSize;

    /**
     * Appends the lowest numBits of value, its highest bit first.
     */
    public void writeBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        for (int left = numBits; left > 0; left--) {
            if (mSize == mBits.length * 32) {
                mBits = java.util.Arrays.copyOf(mBits, mBits.length * 2);
            }
            if (((value >> (left - 1)) & 1) == 1) {
                mBits[mSize / 32] |= 1 << (mSize & 0x1F);
            }
            mSize++;
        }
    }

    public boolean get(int i) {
        return (mBits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    public int getSize() {
        return mSize;
    }
}
