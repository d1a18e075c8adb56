package locator;

import android.content.Context;

import appcontext.AppContextHolder;

import java.io.File;

/**
 * Finds the app's storage directories by name, under the app's external files dir; null when no
 * external storage or context is there (callers fall back to internal storage).
 */
public final class StorageLocator {

    public static final StorageLocator instance = new StorageLocator();

    private StorageLocator() {
    }

    public File getDir(String name) {
        Context context = AppContextHolder.getContext();
        File root = context == null ? null : context.getExternalFilesDir(null);
        return root == null ? null : new File(root, name);
    }
}
