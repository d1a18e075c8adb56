package app.common;

import com.kwai.frog.game.combus.utils.MD5Utils;

import java.io.File;

/**
 * Checksums of files sent with an upload.
 */
public final class FileChecks {

    private FileChecks() {
    }

    /** The file's MD5 as lower-case hex; null when the file is missing or can't be read. */
    public static String fileMd5(File file) {
        byte[] digest = MD5Utils.getFileMD5Digest(file);
        if (digest == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
