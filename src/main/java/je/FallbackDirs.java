package je;

import java.io.File;

/**
 * Directories used while the application (and its own dirs) is not available yet.
 */
public final class FallbackDirs {
    public static final File CACHE_DIR = new File(System.getProperty("java.io.tmpdir", "/data/local/tmp"));

    private FallbackDirs() {
    }
}
