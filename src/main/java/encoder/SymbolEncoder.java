package encoder;

/**
 * One encodation mode of a Data Matrix symbol: turns the message's chars at the context's position
 * into codewords.
 */
public interface SymbolEncoder {
    void decodeData(EncodingContext context);
}
