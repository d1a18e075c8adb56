package x30;

import java.io.File;

/**
 * File checks by path.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** False for a null or empty path. */
    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
