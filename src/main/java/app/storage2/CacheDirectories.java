/*
 * Resolves the app's storage locations, keeps them in shared static state, and measures what they
 * hold. initialize fills StoragePaths and storageWritable, and listCandidateDirs reads both, so
 * initialize must run first for the external candidate to appear. getAvailableDirs and
 * getFirstAvailableDir turn candidate lists into existing directories, recreating missing ones.
 * collectSizes gathers per-entry sizes from those directories and from FileManager's directories,
 * then rewrites path prefixes into short labels.
 */
package app.storage2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.facebook.appevents.DeepLinkParser;
import com.dalrario.oversea.framework.datastore.file.FileManager;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import aegon.chrome.base.LogStringBuilder;
import collections.SetUtils;
import compat.ColorResources;
import app.device.DeviceInfo2;
import fileutil.FileUtils2;
import intercept.InterceptStartCallback;
import provider.StorageProvider;
import app.connection.Intrinsics;
import signin.SignInCompleteListener;
import app.text.KotlinStrings;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CacheDirectories implements StorageProvider {
    public static final CacheDirectories instance = new CacheDirectories();
    /**
     * Once set by getCacheDir, later calls return a new File for this path and skip resolution
     * entirely.
     */
    public static String rootPath;
    public static String cachePath;
    /**
     * While false, listCandidateDirs leaves out the external candidate, and initialize skips the
     * marker-file check.
     */
    public static boolean storageWritable;
    public static File externalCacheDir;
    public static File fallbackDir;
    public static File tempDir;
    /**
     * Memoized getAvailableDirs results keyed by sub-folder: probeDirs holds lists for
     * includeExternal true and cachedDirs for false. Nothing here removes entries, so a list
     * computed once is returned even if its directories later vanish.
     */
    public static final Map<String, List<File>> cachedDirs = new LinkedHashMap<>();
    public static final Map<String, List<File>> probeDirs = new LinkedHashMap<>();

    @Override
    public void initialize() {
        File externalDir = Environment.getExternalStorageDirectory();
        // storageWritable becomes true only when external storage is "mounted" and write
        // permission is granted. Nothing here sets it back to false.
        if (Intrinsics.objectsEqual("mounted", Environment.getExternalStorageState(externalDir)) && ColorResources.checkSelfPermission(AppContextHolder.appContext, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            storageWritable = true;
        }
        // The marker file in the external storage root is only looked for when storage is
        // writable.
        boolean hasMagicFile = false;
        if (storageWritable && new File(externalDir, ".magic_emoji").exists()) {
            hasMagicFile = true;
        }
        // baseDir is the parent of the per-product files dir. If that dir resolves to <external
        // files>/<productName>, baseDir is the external files root.
        StoragePaths.baseDir = resolveAppFilesDir(DeviceInfo2.productName).getParentFile();
        FileManager fileSvc = Singleton.get(FileManager.class);
        fileSvc.ensureInitialized();
        File resolved = fileSvc.resolveDir(fileSvc.externalDir, fileSvc.externalDirLock, new CacheDirSupplier(fileSvc));
        StoragePaths.externalDir = resolved;
        // A present marker makes baseDir the preferred dir. Otherwise the resolved external dir is
        // used, and a null result leaves preferredDir unchanged.
        if (hasMagicFile) {
            StoragePaths.preferredDir = StoragePaths.baseDir;
        } else if (resolved != null) {
            StoragePaths.preferredDir = resolved;
        }
        StoragePaths.cacheDir = Singleton.get(FileManager.class).getNamedDir(".cache");
        File tempDir = Singleton.get(FileManager.class).getTmpDir();
        // initialize throws here if FileManager has no tmp dir, so filesDir is never set to null.
        Intrinsics.throwNullPointerWithPrefix(tempDir, "Singleton.get(FileManager::class.java).tmpDir");
        StoragePaths.filesDir = tempDir;
        Context appContext = AppContextHolder.appContext;
        if (appContext != null) {
            appContext.getExternalCacheDir();
            File baseDir = StoragePaths.baseDir;
        }
    }

    /**
     * Only the probe dirs' parents are scanned from the candidate list. These are the parents of
     * each existing <candidate>/.probe directory, so baseDir/productName/.probe contributes
     * baseDir/productName.
     */
    @Override
    public Map<String, Long> collectSizes() {
        Map<String, Long> result = new LinkedHashMap();
        ArrayList dirsToScan = new ArrayList();
        List<File> probeDirs = getAvailableDirs(".probe", true);
        // When no probe dir could be created, a per-candidate status report is logged instead, and
        // only FileManager's own directories are measured.
        if (DeepLinkParser.isNullOrEmpty(probeDirs)) {
            List<File> candidates = listCandidateDirs(".probe", true);
            ArrayList messages = new ArrayList();
            for (File f : candidates) {
                if (f == null) {
                    messages.add("skip null item");
                } else if (f.exists() && f.isDirectory()) {
                    messages.add(f.getAbsolutePath() + " available");
                } else {
                    // Delete then mkdirs clears a plain file sitting at the path before creating
                    // the directory.
                    try {
                        f.delete();
                        f.mkdirs();
                        if (f.exists() && f.isDirectory()) {
                            messages.add(f.getAbsolutePath() + " recreate available");
                        } else {
                            messages.add(f.getAbsolutePath() + " recreate error, exists:" + f.exists() + ", dir:" + f.isDirectory());
                        }
                    } catch (Exception e) {
                        messages.add(f.getAbsolutePath() + " " + e.getLocalizedMessage());
                    }
                }
            }
            String debugInfo = SetUtils.joinToString(messages, null, null, null, 0, null, null, 63);
            Throwable ex = new Throwable("AVAILABLE_DIR is empty! b:" + true + " debug: " + debugInfo);
            CrashReporter.logException(ex);
        } else {
            for (File probeDir : probeDirs) {
                File parent = probeDir.getParentFile();
                if (parent != null) {
                    dirsToScan.add(parent);
                }
            }
        }
        // Scan order matters: collectFileSizes keeps the first entry for a canonical path, so the
        // probe parents win over the later FileManager directories.
        for (Object dir : dirsToScan) {
            collectFileSizes((File) dir, result);
        }
        FileManager dataDirManager = Singleton.get(FileManager.class);
        dataDirManager.ensureInitialized();
        collectFileSizes(dataDirManager.resolveDir(dataDirManager.dataDir, dataDirManager.dataDirLock, new InterceptStartCallback(dataDirManager, 1)), result);
        FileManager externalDirManager = Singleton.get(FileManager.class);
        externalDirManager.ensureInitialized();
        collectFileSizes(externalDirManager.resolveDir(externalDirManager.externalDir, externalDirManager.externalDirLock, new CacheDirSupplier(externalDirManager)), result);
        FileManager rootDirManager = Singleton.get(FileManager.class);
        collectFileSizes(rootDirManager.resolveDir(rootDirManager.rootDir, rootDirManager.rootDirLock, new SignInCompleteListener(rootDirManager)), result);
        collectFileSizes(Singleton.get(FileManager.class).getTmpDir(), result);
        // If any path lookup fails, the sizes are returned with their full, unrewritten paths.
        try {
            result = addAppPathEntries(result);
        } catch (Throwable th) {
        }
        return result;
    }

    /**
     * Resolves the external cache dir once, under a class lock, and remembers its path. The
     * device-named folder under Android/data is chosen only if it exists, is a directory and is
     * writable; otherwise the context's external cache dir is used. The result may be null, and
     * then cachePath stays empty so the next call tries again.
     */
    public File getCacheDir(Context context) {
        File file;
        if (TextUtils.isEmpty(cachePath)) {
            if (context == null) {
                context = AppContextHolder.appContext;
            }
            Context ctx = context;
            Intrinsics.throwNullPointerWithPrefix(ctx, "cxt ?: GlobalConfig.CONTEXT");
            if (externalCacheDir == null) {
                synchronized (CacheDirectories.class) {
                    if (externalCacheDir == null) {
                        String cacheDirPath = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + DeviceInfo2.deviceId + "/cache";
                        file = new File(cacheDirPath);
                        externalCacheDir = file.exists() && file.isDirectory() && file.canWrite() ? file : ctx.getExternalCacheDir();
                    }
                }
            }
            File file2 = externalCacheDir;
            File dir = file2;
            if (file2 != null) {
                cachePath = dir.getAbsolutePath();
            }
            return dir;
        }
        if (!TextUtils.isEmpty(cachePath)) {
            String str = cachePath;
            Intrinsics.checkNotNull(str);
            file = new File(str);
        } else {
            file = null;
        }
        return file;
    }

    /**
     * Prefixes are replaced in a fixed order, with the external storage root last, because the
     * external files and cache paths lie under it. For example, <root>/Android/data/pkg/cache/x
     * first becomes /external-cache-path/x. After that it no longer starts with <root>, so the
     * last step leaves it alone; doing the root first would have turned it into
     * /external-path/Android/....
     */
    public final Map<String, Long> addAppPathEntries(Map<String, Long> map) throws IOException {
        File file = Environment.getExternalStorageDirectory();
        // Canonical paths are used so they match the canonical keys written by collectFileSizes.
        String externalDirPath = file != null ? file.getCanonicalPath() : null;
        File file2 = AppContextHolder.appContext.getFilesDir();
        String filesDirPath = file2 != null ? file2.getCanonicalPath() : null;
        File file3 = AppContextHolder.appContext.getCacheDir();
        String cacheDirPath = file3 != null ? file3.getCanonicalPath() : null;
        File file4 = AppContextHolder.appContext.getExternalFilesDir((String) null);
        String externalFilesDirPath = file4 != null ? file4.getCanonicalPath() : null;
        File file5 = AppContextHolder.appContext.getExternalCacheDir();
        String externalCacheDirPath = file5 != null ? file5.getCanonicalPath() : null;
        File file6 = AppContextHolder.appContext.getDir("gdata", Context.MODE_PRIVATE);
        String gDataDirPath = file6 != null ? file6.getCanonicalPath() : null;
        if (filesDirPath != null) {
            map = replacePathPrefix(filesDirPath, "/files-path", map);
        }
        if (cacheDirPath != null) {
            map = replacePathPrefix(cacheDirPath, "/cache-path", map);
        }
        if (gDataDirPath != null) {
            map = replacePathPrefix(gDataDirPath, "/gdata", map);
        }
        if (externalFilesDirPath != null) {
            map = replacePathPrefix(externalFilesDirPath, "/external-files-path", map);
        }
        if (externalCacheDirPath != null) {
            map = replacePathPrefix(externalCacheDirPath, "/external-cache-path", map);
        }
        if (externalDirPath != null) {
            return replacePathPrefix(externalDirPath, "/external-path", map);
        }
        return map;
    }

    /**
     * Tries three sources in turn: the platform external files dir, then the same layout built by
     * hand when storage is mounted, then that path again without the mount check. If the last one
     * fails, or anything throws, it falls back to internal files/<folderName>. The internal
     * fallback is returned without ensureDirectory.
     */
    public final File resolveAppFilesDir(String folderName) {
        try {
            File externalDir = AppContextHolder.appContext.getExternalFilesDir(folderName);
            // A null external files dir throws here, and the catch below moves on to the next
            // source.
            Intrinsics.checkNotNull(externalDir);
            if (FileUtils2.ensureDirectory(externalDir)) {
                return externalDir;
            }
        } catch (Throwable th) {
        }
        try {
            if (Intrinsics.objectsEqual("mounted", Environment.getExternalStorageState())) {
                File externalDir2 = Environment.getExternalStorageDirectory();
                if (externalDir2 != null) {
                    String path = externalDir2.getPath() + ("/Android/data/" + AppContextHolder.appContext.getPackageName() + "/files/" + folderName);
                    File dir2 = new File(path);
                    if (FileUtils2.ensureDirectory(dir2)) {
                        return dir2;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String str = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + AppContextHolder.appContext.getPackageName() + "/files/" + folderName;
            File file = new File(str);
            if (!FileUtils2.ensureDirectory(file)) {
                file = new File(AppContextHolder.appContext.getFilesDir(), folderName);
            }
            return file;
        } catch (Throwable th) {
            return new File(AppContextHolder.appContext.getFilesDir(), folderName);
        }
    }

    @Override
    public File getAppFilesDir(String folderName) {
        return resolveAppFilesDir(folderName);
    }

    /**
     * The data-dir sub-folder is always listed. When includeExternal is set and storage is
     * writable, baseDir/productName/subFolder is inserted at index 0, so callers taking the first
     * usable entry prefer external storage.
     */
    public final List<File> listCandidateDirs(String subFolder, boolean includeExternal) {
        List<File> hyperDirs = new ArrayList();
        FileManager fileSvc = Singleton.get(FileManager.class);
        fileSvc.ensureInitialized();
        // resolveDir is called before dataDir is read; its return value is not used here.
        fileSvc.resolveDir(fileSvc.dataDir, fileSvc.dataDirLock, new InterceptStartCallback(fileSvc, 1));
        hyperDirs.add(fileSvc.resolveSubDir(fileSvc.dataDir, fileSvc.subDirLock, subFolder));
        if (includeExternal && storageWritable) {
            hyperDirs.add(0, new File(new File(StoragePaths.baseDir, DeviceInfo2.productName), subFolder));
        }
        return hyperDirs;
    }

    @Override
    public List<File> getAvailableDirs(String subFolder, boolean includeExternal) {
        // The cache map is chosen by includeExternal, so the same sub-folder can have two
        // different cached lists.
        Map<String, List<File>> cache = includeExternal ? probeDirs : cachedDirs;
        List<File> existing = cache.get(subFolder);
        if (existing == null) {
            existing = new ArrayList();
            for (File f : listCandidateDirs(subFolder, includeExternal)) {
                if (f != null) {
                    // A candidate that is missing or not a directory is deleted and recreated. It
                    // is kept only if it is a directory afterwards, and failures are logged and
                    // skipped.
                    if (!f.exists() || !f.isDirectory()) {
                        try {
                            f.delete();
                            f.mkdirs();
                            if (f.exists() && f.isDirectory()) {
                                existing.add(f);
                            }
                        } catch (Exception e) {
                            Throwable ex = new Throwable(LogStringBuilder.create("AVAILABLE_DIR mkdirs e:").append(e.getLocalizedMessage()).toString());
                            CrashReporter.logException(ex);
                        }
                    } else {
                        existing.add(f);
                    }
                }
            }
            // An empty list is cached as well, so later calls neither rebuild it nor retry the
            // candidates.
            if (includeExternal) {
                probeDirs.put(subFolder, existing);
            } else {
                cachedDirs.put(subFolder, existing);
            }
        }
        return existing;
    }

    /**
     * For a regular file, one entry is added under its canonical path. For a directory, one entry
     * is added per immediate child and none for the directory itself. Keys already present are
     * never overwritten.
     */
    public final void collectFileSizes(File file, Map<String, Long> result) {
        try {
            if (file != null && file.exists()) {
                String key = file.getCanonicalPath();
                // The directory's own key is only present if an earlier scan added it as a child,
                // so such a directory is skipped whole.
                if (!result.containsKey(key)) {
                    if (file.isFile()) {
                        Intrinsics.throwNullPointerWithPrefix(key, "key");
                        result.put(key, FileUtils2.sizeOf(file));
                        return;
                    }
                    File[] children = file.listFiles();
                    if (children != null) {
                        for (File childFile : children) {
                            if (childFile.exists()) {
                                String childKey = childFile.getCanonicalPath();
                                if (!result.containsKey(childKey)) {
                                    Intrinsics.throwNullPointerWithPrefix(childKey, "key2");
                                    result.put(childKey, FileUtils2.sizeOf(childFile));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Checked exceptions such as IOException from getCanonicalPath propagate unchecked
            // through this method.
            throw rethrow(th);
        }
    }

    @Override
    public File getFirstAvailableDir(String subFolder, boolean includeExternal) {
        File returnFallback = null;
        Iterator iterator2 = listCandidateDirs(subFolder, includeExternal).iterator();
        while (iterator2.hasNext()) {
            File f = (File) iterator2.next();
            if (f == null) {
                continue;
            }
            if (!f.exists() || !f.isDirectory()) {
                try {
                    f.delete();
                    f.mkdirs();
                    if (!f.exists() || !f.isDirectory()) {
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }
            }
            returnFallback = f;
            break;
        }
        if (returnFallback == null) {
            returnFallback = new File(StoragePaths.externalDir, subFolder);
        }
        return returnFallback;
    }

    /**
     * Builds a new LinkedHashMap in the input's key order and leaves the input unchanged. Keys
     * starting with prefix are rewritten with replacement. If two keys collide after rewriting,
     * the later one's value overwrites the earlier.
     */
    public final Map<String, Long> replacePathPrefix(String prefix, String replacement, Map<String, Long> map) {
        Map result = new LinkedHashMap();
        for (String key : map.keySet()) {
            if (KotlinStrings.startsWith(key, prefix, false, 2)) {
                String newKey = KotlinStrings.replace(key, prefix, replacement, false, 4);
                Long value = map.get(key);
                Intrinsics.checkNotNull(value);
                result.put(newKey, value);
            } else {
                Long value2 = map.get(key);
                Intrinsics.checkNotNull(value2);
                result.put(key, value2);
            }
        }
        return result;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
