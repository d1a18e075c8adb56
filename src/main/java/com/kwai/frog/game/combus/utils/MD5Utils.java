package com.kwai.frog.game.combus.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 digests of downloaded game and engine packages, checked against the served md5.
 */
public final class MD5Utils {

    private MD5Utils() {
    }

    /** The file's MD5 digest; null when the file is missing or can't be read. */
    public static byte[] getFileMD5Digest(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            return digest.digest();
        } catch (Exception e) {
            return null;
        }
    }
}
