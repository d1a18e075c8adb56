package app.offlinecache;

import android.content.Context;
import android.os.SystemClock;

import app.yoda.log.BridgeLogger;
import env.AppEnvInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The code cache of the offline packages: for each package a folder (cache/<hyId> under
 * files/yoda_code_cache) with a copy of every file of its unpacked package, made when the package
 * is installed. Packages installed before init() wait in delayTasks; init() trims the cache to its
 * size limit, runs them, and makes the cache of each important package that has none.
 */
public final class OfflineResourceManager {
    public static final OfflineResourceManager INSTANCE = new OfflineResourceManager();
    public static final OfflineResourceManager instance = INSTANCE;
    public static final List<DelayTask> delayTasks = new CopyOnWriteArrayList<>();

    private volatile boolean mInited;

    private OfflineResourceManager() {
    }

    /** Starts the code cache (once the web container starts). */
    public void init() {
        mInited = true;
        Observable.just(SystemClock.elapsedRealtime()).subscribeOn(Schedulers.io())
                .map(LruCacheTrimmer.instance)
                .subscribe(LruTrimSuccessLogger.instance, CacheErrorLogger.instance);
        Observable.fromCallable(ImportantPackageLoader.instance).subscribeOn(Schedulers.io())
                .flatMapIterable(ListIdentityMapper.instance)
                .subscribe(PackageCacheWarmer.instance, ImportantCacheErrorLogger.instance);
    }

    /** Deletes the whole code cache. */
    public void clear() {
        Observable.fromCallable(CodeCacheClearer.instance).subscribeOn(Schedulers.io())
                .subscribe(CodeCacheClearedLogger.instance, CacheSyncErrorLogger.instance);
    }

    /** A package whose code cache is still to be made. */
    public static final class DelayTask {
        public final String hyId;
        public final String path;
        public final int version;

        public DelayTask(String hyId, String path, int version) {
            this.hyId = hyId;
            this.path = path;
            this.version = version;
        }
    }

    public boolean isInited() {
        return mInited;
    }

    public File getRootFolder() {
        Context context = AppEnvInfo.INSTANCE.getContext();
        return new File(context.getFilesDir(), "yoda_code_cache");
    }

    public File getCacheFolder() {
        return new File(getRootFolder(), "cache");
    }

    public File getPackageDir(String hyId) {
        return new File(getCacheFolder(), hyId);
    }

    /** Every file under dir (folders not counted); scriptsOnly keeps the .js files. */
    public static List<File> collectFiles(OfflineResourceManager manager, File dir, boolean scriptsOnly, int mask) {
        List<File> result = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    result.addAll(collectFiles(manager, child, scriptsOnly, mask));
                } else if (!scriptsOnly || child.getName().endsWith(".js")) {
                    result.add(child);
                }
            }
        }
        return result;
    }

    /** A package was installed at path: its code cache is made now, or once the app is known. */
    public void updateOfflineCache(String hyId, String path, int version) {
        if (!isInited()) {
            delayTasks.add(new DelayTask(hyId, path, version));
            return;
        }
        generateCodeCache(hyId, path, version);
    }

    /** Makes the package's cache folder again from the files under path. */
    public void generateCodeCache(String hyId, String path, int version) {
        File source = new File(path);
        File target = getPackageDir(hyId);
        deleteTree(target);
        String base = source.getAbsolutePath();
        try {
            for (File file : collectFiles(this, source, false, 2)) {
                File copy = new File(target, file.getAbsolutePath().substring(base.length() + 1));
                copy.getParentFile().mkdirs();
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            BridgeLogger.INSTANCE.logThrowable(e);
            deleteTree(target);
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
