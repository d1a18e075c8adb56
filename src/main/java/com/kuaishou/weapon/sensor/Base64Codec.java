package com.kuaishou.weapon.sensor;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Base64 form of the values that the record store and the identity cache keep on disk.
 */
public final class Base64Codec {
    private static final Pattern ENCODED = Pattern.compile("^(?:[A-Za-z0-9+/]{4})*(?:[A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$");

    private Base64Codec() {
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** True for a non-empty value made only of whole Base64 groups. */
    public static boolean isEncoded(String value) {
        return !TextUtils.isEmpty(value) && ENCODED.matcher(value).matches();
    }
}
