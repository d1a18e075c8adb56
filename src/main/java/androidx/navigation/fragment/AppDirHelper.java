package androidx.navigation.fragment;

import com.dalrario.oversea.framework.datastore.file.FileManager;
import com.velbeno.utility.singleton.Singleton;

import java.io.File;

import app.storage2.StoragePaths;

/**
 * App helper the shrinker placed in a library package: points the app's folders (StoragePaths)
 * at the app's own storage, as FileManager resolves it, and makes them.
 */
public final class AppDirHelper {

    private AppDirHelper() {
    }

    public static void initAppDirs() {
        FileManager files = Singleton.get(FileManager.class);
        File root = files.dirProvider.get();
        StoragePaths.baseDir = root;
        StoragePaths.externalDir = root;
        StoragePaths.preferredDir = root;
        StoragePaths.cacheDir = files.getNamedDir(".cache");
        StoragePaths.filesDir = files.getNamedDir(".files");
    }
}
