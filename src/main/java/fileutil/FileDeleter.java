package fileutil;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Deletes files and folders, and keeps the runtime values the crash sink publishes beside them.
 */
public final class FileDeleter {
    /**
     * Runtime values by key; a key's latest value wins.
     */
    public static final Map<String, Object> values = new ConcurrentHashMap<>();

    private FileDeleter() {
    }

    public static void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Deletes a file, or a folder with everything in it. A missing or null file is left alone.
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
