package codec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The Base64 alphabet that the push payload reader decodes its protobuf bytes with.
 */
public final class Base64Codec {
    public static final Charset CHARSET = StandardCharsets.ISO_8859_1;

    private Base64Codec() {
    }

    /** The decoding table: each alphabet byte maps to its 6-bit value, '=' to -2, others to -1. */
    public static final class Decoder {
        public static final Decoder INSTANCE = new Decoder();
        public static final int[] FROM_BASE64 = new int[256];

        static {
            Arrays.fill(FROM_BASE64, -1);
            String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
            for (int i = 0; i < alphabet.length(); i++) {
                FROM_BASE64[alphabet.charAt(i)] = i;
            }
            FROM_BASE64['='] = -2;
        }

        private Decoder() {
        }
    }
}
