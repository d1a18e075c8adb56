package encoder;

/**
 * The state of one Data Matrix encoding: the message, the read position, the codewords written so
 * far, the mode to switch to (newEncoding, -1 for none) and the smallest symbol that holds them.
 */
public final class EncodingContext {

    /** Data capacities, in codewords, of the square ECC 200 symbols from 10x10 to 144x144. */
    private static final int[] DATA_CAPACITIES = {
            3, 5, 8, 12, 18, 22, 30, 36, 44, 62, 86, 114, 144, 174, 204, 280, 368, 456, 576, 696,
            816, 1050, 1304, 1558};

    public final String message;
    public final StringBuilder codewords;
    public int position;
    public int newEncoding = -1;
    public SymbolInfo symbolInfo;

    public EncodingContext(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public boolean hasMoreCharacters() {
        return position < message.length();
    }

    public char currentChar() {
        return message.charAt(position);
    }

    public int codewordCount() {
        return codewords.length();
    }

    public int remainingCharacters() {
        return message.length() - position;
    }

    public void updateSymbolInfo() {
        updateSymbolInfoFor(codewordCount());
    }

    /** Picks the smallest symbol holding count codewords, keeping the current one when it fits. */
    public void updateSymbolInfoFor(int count) {
        if (symbolInfo != null && count <= symbolInfo.dataCapacity) {
            return;
        }
        for (int capacity : DATA_CAPACITIES) {
            if (capacity >= count) {
                symbolInfo = new SymbolInfo(capacity);
                return;
            }
        }
        throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + count);
    }

    /**
     * The size of a symbol: how many data codewords it holds.
     */
    public static final class SymbolInfo {
        public final int dataCapacity;

        public SymbolInfo(int dataCapacity) {
            this.dataCapacity = dataCapacity;
        }
    }
}
