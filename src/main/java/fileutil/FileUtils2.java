package fileutil;

import android.os.StatFs;

import java.io.File;

/**
 * File and disk-space helpers of the cache and storage code: sizes of files and folder trees,
 * deleting them, making sure a folder exists, and the space left on a volume.
 */
public final class FileUtils2 {
    public static final java.nio.charset.Charset CHARSET = java.nio.charset.StandardCharsets.UTF_8;

    private FileUtils2() {
    }

    /** True for a file inside the app's cache folder (FileManager's ".cache"). */
    public static boolean isCacheFile(File file) {
        File cacheDir = com.velbeno.utility.singleton.Singleton.get(com.dalrario.oversea.framework.datastore.file.FileManager.class).getCacheDir();
        return file != null && file.getAbsolutePath().startsWith(cacheDir.getAbsolutePath() + File.separator);
    }

    /** A file's length, or the summed length of every file under a folder; 0 when it is missing. */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** The summed length of every file under the folder (a plain file counts itself). */
    public static long getDirectorySize(File dir) {
        return sizeOf(dir);
    }

    /** Deletes one file (or an empty folder); true when nothing is left at the path. */
    public static boolean deleteFile(File file) {
        return file == null || !file.exists() || file.delete() || !file.exists();
    }

    /** Deletes a file or a whole folder tree; true when nothing is left at the path. */
    public static boolean deleteRecursively(File file) {
        return delete(file, true);
    }

    /** Deletes the file; a folder's contents go first when recursive is set. */
    public static boolean delete(File file, boolean recursive) {
        if (file == null) {
            return true;
        }
        if (recursive && file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child, true);
                }
            }
        }
        return deleteFile(file);
    }

    /** Makes the folder and its parents when missing; true when a folder stands at the path. */
    public static boolean ensureDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.exists() && !dir.isDirectory()) {
            dir.delete();
        }
        return (dir.exists() || dir.mkdirs()) && dir.isDirectory();
    }

    /** Bytes an app may still write on the volume holding path; 0 when it can't be read. */
    public static long getAvailableSpace(String path) {
        try {
            return new StatFs(path).getAvailableBytes();
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /** Free bytes on the volume holding path, reserved blocks included; 0 when it can't be read. */
    public static long getFreeSpace(String path) {
        try {
            return new StatFs(path).getFreeBytes();
        } catch (RuntimeException e) {
            return 0L;
        }
    }
}
