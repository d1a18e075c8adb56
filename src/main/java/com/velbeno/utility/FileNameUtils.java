package com.velbeno.utility;

import java.io.File;

/**
 * Parts of file names.
 */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    /** The text after the last dot of the last path segment; "" when it has none, null for null. */
    public static String getExtension(String path) {
        if (path == null) {
            return null;
        }
        String name = path.substring(path.lastIndexOf(File.separatorChar) + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
