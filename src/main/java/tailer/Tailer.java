package tailer;

import java.io.File;

/**
 * A tail of one file, as a TailerListener is given it in init.
 */
public class Tailer {
    private final File file;

    public Tailer(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
