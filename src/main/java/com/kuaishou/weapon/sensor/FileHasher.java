/*
 * Feeds the file's bytes to an MD5 digest in 8 KB chunks and hands the digest to
 * ByteUtils.bytesToString. Any failure, such as a missing file or no MD5 provider, yields ""
 * instead of an exception.
 */
package com.kuaishou.weapon.sensor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import codec.ByteUtils;

/**
 * MD5 of a file's contents as lower-case hex; "" when it can't be read.
 */
public final class FileHasher {
    private FileHasher() {
    }

    public static String hash(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Only the n bytes read go to the digest, so for an 8292-byte file the last 100-byte
            // chunk adds no leftover buffer bytes.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            return ByteUtils.bytesToString(digest.digest());
        } catch (Throwable e) {
            return "";
        } finally {
            // in stays null when the FileInputStream constructor throws, so there is nothing to
            // close. Close failures are swallowed so they can't replace the returned value.
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
