/*
 * Byte helpers for reading binary data: an exact ASCII signature comparison and a four-byte
 * little-endian integer read.
 */
package app.image;

import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    public static boolean bytesMatchAscii(byte[] bytes, String ascii) {
        if (bytes.length != ascii.length()) {
            return false;
        }
        int bytesLen = bytes.length;
        for (int i = 0; i < bytesLen; i++) {
            // Each byte is compared to a char after sign extension, so bytes 0x80 and above never
            // match.
            if (ascii.charAt(i) != bytes[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 从流中读取 4 个字节，按小端序组成 int
     */
    public static int readLittleEndianInt(InputStream is) throws IOException {
        byte[] byteArr = new byte[4];
        byteArr[0] = (byte) is.read();
        byteArr[1] = (byte) is.read();
        byteArr[2] = (byte) is.read();
        byteArr[3] = (byte) is.read();
        // The masks undo sign extension. For example, bytes 01 02 03 04 give 0x04030201, and an
        // end of stream (-1) contributes 0xFF.
        return (byteArr[3] << 24) & 0xff000000 |
            (byteArr[2] << 16) & 0xff0000 |
            (byteArr[1] << 8) & 0xff00 |
            (byteArr[0]) & 0xff;
    }
}
