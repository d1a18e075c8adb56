package filestore;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Finds the app's external cache folder by its path under shared storage, without asking the
 * system (which creates the folder and may block on the storage lock).
 */
public final class ExternalDirResolver {
    public static final ExternalDirResolver INSTANCE = new ExternalDirResolver();

    private ExternalDirResolver() {
    }

    /** Android/data/PACKAGE/cache under shared storage; null when shared storage is not mounted. */
    public File getExternalCacheDir(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + context.getPackageName() + "/cache");
    }
}
