/*
 * Background task that, for each non-null directory in its list, recursively deletes that
 * directory's ".cache" and ".files" subdirectories; the list is kept as passed in, not copied.
 */
package app.storage2;

import com.dalrario.oversea.framework.datastore.file.FileManager;

import app.util.concurrent.SafeRunnable;
import fileutil.FileUtils2;

import java.io.File;
import java.util.List;

public class CacheCleanupTask extends SafeRunnable {
    public final List dirs;

    public CacheCleanupTask(FileManager manager, List dirs) {
        this.dirs = dirs;
    }

    @Override
    public void doRun() {
        // Elements are cast to File only as the loop reaches them, so a non-File element throws
        // ClassCastException partway through.
        for (File dir : (List<File>) dirs) {
            if (dir != null) {
                dir.getAbsolutePath();
                FileUtils2.deleteRecursively(new File(dir, ".cache"));
                FileUtils2.deleteRecursively(new File(dir, ".files"));
            }
        }
    }
}
