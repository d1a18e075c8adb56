/*
 * Produces a fast content fingerprint: the MD5 of the file's first 128 bytes followed by its
 * length as 8 big-endian bytes, rendered as 32 lowercase hex characters. Only those bytes are
 * hashed, so two files with the same first 128 bytes and the same length give the same result.
 */
package app.util7;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * Computes a digest of a file from its first 128 bytes combined with the
 * file length, returned as a 32-character hex string.
 */
public class FileDigest {

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] EMPTY_CHARS = new char[0];
    public static final char[] HI_NIBBLE_TABLE = new char[256];
    public static final char[] LO_NIBBLE_TABLE = new char[256];

    static {
        for (int i = 0; i < 256; ++i) {
            HI_NIBBLE_TABLE[i] = HEX_DIGITS[(i >> 4) & 0x0F];
            LO_NIBBLE_TABLE[i] = HEX_DIGITS[i & 0x0F];
        }
    }

    public static String computeQuickHash(File file) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] buffer = new byte[128];
            long fileLength = file.length();
            byte[] lengthBytes = new byte[8];
            // Big-endian encoding of the file length
            for (int i = 0; i < 8; i++) {
                // Shifts by 56, 48, down to 0 bits; a length of 300 (0x12C) yields bytes 00 00 00
                // 00 00 00 01 2C.
                int k = 56 - 8 * i;
                long b = (fileLength >>> k) & 0xff;
                lengthBytes[i] = (byte) b;
            }
            byte[] chars = new byte[buffer.length + lengthBytes.length];
            // For a file shorter than 128 bytes the unread slots stay zero, so the hash input is
            // always 136 bytes.
            fis.read(buffer);
            System.arraycopy(buffer, 0, chars, 0, buffer.length);
            System.arraycopy(lengthBytes, 0, chars, buffer.length, lengthBytes.length);
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(chars);
                byte[] bytes = digest.digest();
                int j = 0;
                char[] hexChars = new char[32];
                for (int i = 0; i < 16; i++) {
                    int v = bytes[i] & 0xFF;
                    // Each byte yields two characters, high nibble first: 0xAB becomes "ab".
                    hexChars[j++] = HEX_DIGITS[v >>> 4 & 0x0F];
                    hexChars[j++] = HEX_DIGITS[v & 0x0F];
                }
                return new String(hexChars);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when creating the digest or hashing throws; errors opening or reading the
        // file propagate as IOException.
        return null;
    }

}
