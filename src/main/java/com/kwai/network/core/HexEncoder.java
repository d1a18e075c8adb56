/*
 * Encodes a byte array as lowercase hexadecimal text through the shared INSTANCE, two characters
 * per byte, and an empty array gives an empty string. The alliance native library is loaded once,
 * when the class is initialized.
 */
package com.kwai.network.core;

import java.util.Locale;

public final class HexEncoder {

    public static final HexEncoder INSTANCE = new HexEncoder();

    static {
        com.velbeno.utility.NativeLibraryLoader.load("alliance");
    }

    public final String toHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder();
        int length = bArr.length;
        for (int i = 0; i < length; i++) {
            // Masking with 255 reads the signed byte as 0 to 255, so byte -1 becomes "ff", not
            // "ffffffff".
            String hexString = Integer.toHexString(bArr[i] & 255);
            app.connection.Intrinsics.checkNotNullExpressionValue(hexString, "Integer.toHexString(bytes[i].toInt() and 0xFF)");
            // Pads single digits to two characters, e.g. byte 10 gives "a" and is written as "0a".
            if (hexString.length() == 1) {
                sb.append("0");
            }
            Locale locale = Locale.ROOT;
            app.connection.Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
            String lowerCase = hexString.toLowerCase(locale);
            app.connection.Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
            sb.append(lowerCase);
        }
        String sb2 = sb.toString();
        app.connection.Intrinsics.checkNotNullExpressionValue(sb2, "sign.toString()");
        return sb2;
    }
}
