package filestore;

import java.io.File;

/**
 * Directories of the app's file store, set when the file manager resolves them.
 */
public final class FileStorePaths {
    /** Folder the log SDK keeps its files in; null until the file manager is initialised. */
    public static volatile File logDir;

    private FileStorePaths() {
    }
}
