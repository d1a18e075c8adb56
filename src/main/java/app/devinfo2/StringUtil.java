package app.devinfo2;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * String helpers of the device info code.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** Lower-case hex MD5 of the UTF-8 bytes; "" for null or empty input. */
    public static String digest(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
