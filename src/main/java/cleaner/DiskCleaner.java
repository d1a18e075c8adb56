package cleaner;

import app.storage2.StoragePaths;
import diskclean.ClearTask;
import fileio.FileUtils2;

import java.io.File;

/**
 * The low-storage clear task's cleaner of the app's cache folder (StoragePaths.cacheDir, which the
 * disk check counts as space to win back): deletes what it holds and answers the bytes freed.
 */
public final class DiskCleaner implements ClearTask {

    @Override
    public long clean() {
        File cacheDir = StoragePaths.cacheDir;
        File[] children = cacheDir == null ? null : cacheDir.listFiles();
        if (children == null) {
            return 0L;
        }
        long sizeBefore = FileUtils2.getTotalSize(children);
        for (File child : children) {
            FileUtils2.delete(child);
        }
        long cleaned = sizeBefore - FileUtils2.getTotalSize(children);
        return Math.max(0L, cleaned);
    }
}
