package je;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.device.DeviceInfo2;

/**
 * The app's storage directories for saved media and generated caches, made on first use.
 */
public final class StorageHelper {
    public static final StorageHelper storage = new StorageHelper();

    private StorageHelper() {
    }

    /** Where saved images go: the app's external pictures dir, else "images" under its own dir. */
    public File getImageDir(Context context) {
        File dir = context != null ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
        if (dir == null) {
            dir = AppDirectories.INSTANCE.getSubDir("images");
        }
        dir.mkdirs();
        return dir;
    }

    /** The named dir under the app's cache dir when cache is set, else under its files dir. */
    public File getDir(String name, boolean cache) {
        Application application = DeviceInfo2.getApplication();
        File root = !cache ? AppDirectories.INSTANCE.getRootDir()
                : application != null ? application.getCacheDir() : FallbackDirs.CACHE_DIR;
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }
}
