package filemonitor;

import java.io.File;

/**
 * The observer of one directory, as a FileAlterationListener is given it on each check.
 */
public class FileAlterationObserver {
    private final File directory;

    public FileAlterationObserver(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }
}
