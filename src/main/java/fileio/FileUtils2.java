package fileio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File helpers: deleting trees, reading text, and whether one path lies inside another.
 */
public final class FileUtils2 {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private FileUtils2() {
    }

    /**
     * True when childPath lies below parentPath (a path does not contain itself). Compares path
     * text, with a separator after the parent so that "/a/bc" is not inside "/a/b".
     */
    public static boolean containsPath(String parentPath, String childPath) {
        if (parentPath == null || childPath == null) {
            return false;
        }
        String parent = parentPath.endsWith(File.separator) ? parentPath : parentPath + File.separator;
        return childPath.length() > parent.length() - 1 && childPath.startsWith(parent);
    }

    /** Deletes a file or a whole directory tree; throws when something can't be deleted. */
    public static void forceDelete(File file) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    forceDelete(child);
                }
            }
        }
        if (!file.delete()) {
            if (!file.exists()) {
                throw new FileNotFoundException("File does not exist: " + file);
            }
            throw new IOException("Unable to delete file: " + file);
        }
    }

    /** Deletes a file or a directory tree, never throwing; true when it is gone. */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        try {
            forceDelete(file);
        } catch (Exception e) {
            // reported through the result
        }
        return !file.exists();
    }

    public static String readText(File file, Charset charset) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), charset == null ? DEFAULT_CHARSET : charset);
    }

    /**
     * The file name a url ends in, without its query or fragment; "" for a null url.
     */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Deletes a directory and everything in it; throws when something can't be deleted. */
    public static void deleteDirectory(File directory) throws IOException {
        if (directory.exists()) {
            forceDelete(directory);
        }
    }

    /** The bytes of the given files and directory trees together; missing ones count 0. */
    public static long getTotalSize(File[] files) {
        long total = 0;
        for (File file : files) {
            if (file == null || !file.exists()) {
                continue;
            }
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                total += children == null ? 0 : getTotalSize(children);
            } else {
                total += file.length();
            }
        }
        return total;
    }
}
