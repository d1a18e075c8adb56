package je;

import android.app.Application;

import java.io.File;

import app.device.DeviceInfo2;

/**
 * The app's own directory (its files dir, or the fallback cache dir before the application is
 * there) and named sub-directories under it.
 */
public final class AppDirectories {
    public static final AppDirectories INSTANCE = new AppDirectories();

    private AppDirectories() {
    }

    public File getRootDir() {
        Application application = DeviceInfo2.getApplication();
        File filesDir = application != null ? application.getFilesDir() : null;
        return filesDir != null ? filesDir : FallbackDirs.CACHE_DIR;
    }

    /** The sub-directory at the given relative path; only the File is made, nothing on disk. */
    public File getSubDir(String path) {
        return new File(getRootDir(), path);
    }
}
