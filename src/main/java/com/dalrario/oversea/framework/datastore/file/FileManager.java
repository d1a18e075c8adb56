package com.dalrario.oversea.framework.datastore.file;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.device.DeviceInfo2;
import app.storage2.CacheConfig;
import filedir.DirLoader;
import filestore.FileStorePaths;
import filestore.LazyValue;
import supplier.ValueSupplier;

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
    /** The data, external and root folders, each resolved once by resolveDir under its lock. */
    public final AtomicReference<File> dataDir = new AtomicReference<>();
    public final AtomicReference<File> externalDir = new AtomicReference<>();
    public final AtomicReference<File> rootDir = new AtomicReference<>();
    public final Object dataDirLock = new Object();
    public final Object externalDirLock = new Object();
    public final Object rootDirLock = new Object();
    public final Object subDirLock = new Object();
    /** Where the external folder goes: the folder named by the suffix, unless enabled forces internal storage. */
    public CacheConfig config = new CacheConfig() {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public String getKey() {
            return "storage";
        }

        @Override
        public String getPath() {
            return null;
        }

        @Override
        public String getSuffix() {
            return DeviceInfo2.productName;
        }
    };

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

    public void ensureInitialized() {
        ensureInit();
    }

    /** The folder in the slot, resolved by the supplier and made on first call. */
    public File resolveDir(AtomicReference<File> slot, Object lock, ValueSupplier supplier) {
        File dir = slot.get();
        if (dir == null) {
            synchronized (lock) {
                dir = slot.get();
                if (dir == null) {
                    dir = (File) supplier.get();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    slot.set(dir);
                }
            }
        }
        return dir;
    }

    /** The named sub-folder of the folder in the slot (null until that is resolved), made when missing. */
    public File resolveSubDir(AtomicReference<File> slot, Object lock, String name) {
        File parent = slot.get();
        if (parent == null) {
            return null;
        }
        synchronized (lock) {
            File dir = new File(parent, name);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }
    }

    /** The internal data folder: the app's private files folder. */
    public File loadDataDir() {
        return DeviceInfo2.getApplication().getFilesDir();
    }

    /** True for a folder that exists or can be made, and can be written. */
    public boolean isDirUsable(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.isDirectory() && dir.canWrite();
    }

    /** The temp folder (".tmp" under the root). */
    public File getTmpDir() {
        return getNamedDir(".tmp");
    }
}
