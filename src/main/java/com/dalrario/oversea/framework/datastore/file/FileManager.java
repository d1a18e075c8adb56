package com.dalrario.oversea.framework.datastore.file;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.device.DeviceInfo2;
import filedir.DirLoader;
import filestore.FileStorePaths;
import filestore.LazyValue;

/**
 * The app's folders: a root (the app's external files folder, else its internal files folder) and
 * named sub-folders under it, each resolved once and kept in dirCache.
 */
public class FileManager {
    public final Map<String, File> dirCache = new ConcurrentHashMap<>();
    public final LazyValue<File> dirProvider = new LazyValue<>(() -> {
        Context context = DeviceInfo2.getApplication();
        File external = context.getExternalFilesDir(null);
        return external != null ? external : context.getFilesDir();
    });
    public volatile boolean initialized;

    /** Resolves the log folder on first call and publishes it in FileStorePaths. */
    public void ensureInit() {
        if (initialized) {
            return;
        }
        synchronized (this) {
            if (!initialized) {
                FileStorePaths.logDir = resolveDir(dirCache, dirProvider, new DirLoader(this, 1));
                initialized = true;
            }
        }
    }

    /** The named sub-folder of the root (e.g. ".cache"), made when missing and kept in dirCache. */
    public File getNamedDir(String name) {
        File dir = dirCache.get(name);
        if (dir == null) {
            dir = new File(dirProvider.get(), name);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            dirCache.put(name, dir);
        }
        return dir;
    }

    /** The cache folder (".cache" under the root), where the cache code keeps its files. */
    public File getCacheDir() {
        return getNamedDir(".cache");
    }

    /** The loader's folder under the provider's root, from the cache when it was resolved before. */
    public File resolveDir(Map<String, File> cache, LazyValue<File> root, DirLoader loader) {
        String key = loader.name();
        File dir = cache.get(key);
        if (dir == null) {
            dir = loader.load(root.get());
            cache.put(key, dir);
        }
        return dir;
    }
}
