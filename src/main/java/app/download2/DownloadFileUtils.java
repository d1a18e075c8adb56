package app.download2;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File names and ids of downloads.
 */
public final class DownloadFileUtils {

    private DownloadFileUtils() {
    }

    /**
     * The url's last path segment, or its md5 when it has none; the custom extension is added
     * when the name does not end with it already.
     */
    public static String buildFileName(String url, String customExtension) {
        String name = null;
        try {
            name = Uri.parse(url).getLastPathSegment();
        } catch (RuntimeException ignored) {
            // not a url: named by its hash
        }
        if (TextUtils.isEmpty(name)) {
            name = hashString(url);
        }
        if (!TextUtils.isEmpty(customExtension)) {
            String suffix = customExtension.startsWith(".") ? customExtension : "." + customExtension;
            if (!name.endsWith(suffix)) {
                name = name + suffix;
            }
        }
        return name;
    }

    public static String joinPath(String dir, String fileName) {
        return new File(dir, fileName).getPath();
    }

    /** Lowercase hex md5 of the UTF-8 bytes; "" for null. */
    public static String hashString(String value) {
        if (value == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(value.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return value;
        }
    }
}
