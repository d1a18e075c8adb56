package codec;

/**
 * Stand-in for the decoder of the code's hidden strings: it decodes nothing and hands its input back.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
