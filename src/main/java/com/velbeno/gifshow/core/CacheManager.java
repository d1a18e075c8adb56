/*
 * Keeps one disk LRU cache of JSON entries in the "response" folder under the app cache directory,
 * with a size limit derived from free disk space. openCache builds or rebuilds the cache and may
 * post a CacheCleanupTask to remove stray files. flushCache and cleanUp first reopen when the
 * cache is missing or points at another folder, and cleanUp can also wipe the cache and reset its
 * limit. writeEntry wraps a value and its expiry in a CacheEntry document. hasFreeSpace and
 * hasEnoughDiskSpace compare free space with a limit. Most methods lock the instance, but
 * writeEntry reads diskCache without a lock.
 */
package com.velbeno.gifshow.core;

import android.os.Looper;
import android.os.SystemClock;

import com.kwai.library.widget.popup.toast.Toaster;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.ProcessStats;
import com.velbeno.utility.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.device.DeviceInfo2;

import diskclean.DiskCleanConfigHolder;

import disklrucache.DiskLruCache;

import threads.ActivityStack;

import fileutil.FileUtils2;

import app.util7.WeakRunnable;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

public class CacheManager {
    /**
     * Written by hasFreeSpace on whatever thread calls it; 0 means no measurement has been stored
     * yet, which forces a fresh one even on the main thread.
     */
    public static volatile long cachedFreeSpace = 0;
    public static long lastSpaceCheckTime;
    public static long lastClearTime;
    /**
     * Built during class initialization, after the static fields above; the constructor opens the
     * cache at once, so diskCache is set or left null before any caller can use INSTANCE.
     */
    public static final CacheManager INSTANCE = new CacheManager();
    /**
     * Null until openCache succeeds, and replaced by a new instance on every successful reopen.
     */
    public DiskLruCache diskCache;

    /**
     * Reads its cache only through targetRef, a WeakReference, and does nothing once the referent
     * is gone or closed.
     */
    public static class CacheCleanupTask extends WeakRunnable<DiskLruCache> {
        public CacheCleanupTask(DiskLruCache diskLruCache) {
            super(diskLruCache);
        }

        // Deletes leftover files when the directory holds more than the cache accounts for.
        @Override // app.util7.WeakRunnable
        public void doWork() {
            WeakReference<DiskLruCache> ref = targetRef;
            DiskLruCache target = ref != null && ref.get() != null ? targetRef.get() : null;
            if (target != null && !target.isClosed()) {
                File cacheDir = target.directory;
                // The scan runs only when the folder's size on disk is larger than the value
                // target.Q() returns.
                if (FileUtils2.getDirectorySize(cacheDir) > target.Q()) {
                    File[] listFiles = cacheDir.listFiles();
                    if (listFiles != null) {
                        for (File cacheFile : listFiles) {
                            // Each file has its own try, so an error on one file skips only that
                            // file and the scan goes on.
                            try {
                                // Checked before every file so the scan stops as soon as the cache
                                // is closed, for example when openCache replaces it.
                                if (target.isClosed()) {
                                    return;
                                }
                                if (cacheFile != null) {
                                    // Subfolders are removed whole; the plain delete after it
                                    // still runs when the recursive delete throws.
                                    if (cacheFile.isDirectory()) {
                                        try {
                                            FileUtils2.deleteRecursively(cacheFile);
                                        } catch (Throwable unused) {
                                        }
                                        cacheFile.delete();
                                    } else {
                                        String name = cacheFile.getName();
                                        if (!TextUtils.isEmpty(name)) {
                                            // A temporary file maps back to its key, e.g.
                                            // "abc.tmp" becomes "abc"; a name of exactly ".tmp" is
                                            // left as is.
                                            if (name.endsWith(".tmp") && name.length() > 4) {
                                                name = name.substring(0, name.length() - 4);
                                            }
                                            // Any name containing "journal" is kept untouched.
                                            if (!name.contains("journal")) {
                                                boolean z = false;
                                                try {
                                                    // When this call throws, the file is deleted; in
                                                    // both cases the lookup below still runs.
                                                    target.Y(name);
                                                    z = true;
                                                } catch (Exception unused2) {
                                                }
                                                if (!z) {
                                                    cacheFile.delete();
                                                }
                                                // A file whose name has no readable entry is
                                                // deleted; a found snapshot is closed at once
                                                // because only its presence matters.
                                                DiskLruCache.Snapshot snapshot = target.get(name);
                                                if (snapshot == null) {
                                                    cacheFile.delete();
                                                } else {
                                                    snapshot.close();
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable unused3) {
                            }
                        }
                    }
                }
            }
        }
    }

    public static class NoMoreDiskSpaceException extends IOException {
        private static final long serialVersionUID = 1;
    }

    public CacheManager() {
        openCache();
    }

    /**
     * Creates the folder on every call where it is missing, without checking the mkdirs result;
     * needsReopen, openCache and cleanUp all compute it again.
     */
    public final File getResponseDir() {
        File file = new File(DeviceInfo2.getApplication().getCacheDir(), "response");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public boolean hasEnoughDiskSpace() {
        DiskCleanConfigHolder instance = DiskCleanConfigHolder.InstanceHolder.INSTANCE;
        // Without a loaded config the limit is 1572864000 bytes, i.e. 1500 MB.
        return hasFreeSpace(instance.getConfig() == null ? 1572864000L : instance.getConfig().lowDiskFreeSizeLimit);
    }

    public synchronized long getCacheSize() {
        long j = 0;
        DiskLruCache cache = this.diskCache;
        // Returns 0 when no cache is open or its c field is null.
        if (cache != null && cache.c != null) {
            j = cache.c.length();
        }
        return j;
    }

    public final void flushCache() {
        synchronized (this) {
            boolean z = true;
            // Reopens when needed and flushes only when a cache is then open; flush errors are
            // swallowed.
            if (needsReopen()) {
                z = openCache();
            } else if (this.diskCache == null) {
                z = false;
            }
            if (z) {
                try {
                    this.diskCache.flush();
                } catch (Throwable unused) {
                }
            }
        }
    }

    public final synchronized boolean needsReopen() {
        // Compares absolute paths, so a cache left pointing at another folder counts as stale;
        // getResponseDir may create the folder as a side effect.
        if (this.diskCache == null || !this.diskCache.directory.getAbsolutePath().equals(getResponseDir().getAbsolutePath())) {
            return true;
        }
        return false;
    }

    public final synchronized boolean openCache() {
        // When debugEnabled is false nothing is opened or closed, so diskCache stays null from the
        // constructor onward.
        if (!DeviceInfo2.debugEnabled) {
            return false;
        }
        // The old cache is closed and its whole directory deleted, so a reopen discards every
        // earlier entry; diskCache is nulled so a failure below leaves no cache.
        if (this.diskCache != null) {
            try {
                this.diskCache.close();
                FileUtils2.delete(this.diskCache.directory, true);
            } catch (Throwable unused) {
            }
            this.diskCache = null;
        }
        long freeSpace = 0;
        long directorySize = 0;
        try {
            File responseDir = getResponseDir();
            freeSpace = FileUtils2.getFreeSpace(responseDir.getAbsolutePath());
            directorySize = FileUtils2.getDirectorySize(responseDir);
            long usableSpace = freeSpace + directorySize;
            // The limit is free space plus current folder size, kept between 20 MB and 80 MB: 10
            // MB free and 5 MB used give 15 MB, raised to 20 MB; 100 MB free gives 80 MB.
            long max = Math.max(Math.min(usableSpace, 83886080L), 20971520L);
            // The toast only warns; the cache is still opened with the 20 MB floor.
            if (usableSpace < 20971520) {
                Toaster.show(R.string.yv);
            }
            this.diskCache = DiskLruCache.open(responseDir, 1, 1, max);
            // A cleanup task is posted when target.Q() reports less than the files already on
            // disk.
            if (this.diskCache.Q() < directorySize) {
                ActivityStack.post(new CacheCleanupTask(this.diskCache));
            }
            return true;
        } catch (Throwable e) {
            // Both figures stay 0 in the log when measuring them was what threw.
            LogManagerHolder.logManager.logException("CacheManagerInitFail", e, Gsons.gson.toJson(new Object[]{"availableSpace:" + freeSpace, "cachedFilesSize:" + directorySize}));
            return false;
        }
    }

    // On the main thread a previously measured free space is reused.
    public boolean hasFreeSpace(long lowDiskFreeSizeLimit) {
        long freeSpace = cachedFreeSpace;
        // Off the main thread the space is always measured; on the main thread a stored positive
        // value is reused, e.g. a first call with 0 stored measures, later main-thread calls reuse
        // it.
        if (Looper.getMainLooper() != Looper.myLooper() || freeSpace <= 0) {
            cachedFreeSpace = ProcessStats.getFreeSpace();
            freeSpace = cachedFreeSpace;
        }
        return freeSpace > lowDiskFreeSizeLimit;
    }

    public void writeEntry(String str, Object obj, Type type, long j) {
        try {
            // No lock is taken, so this can run alongside a reopen.
            if (this.diskCache == null) {
                return;
            }
            DiskLruCache.Editor edit = this.diskCache.edit(str);
            // The value is serialized twice: with the given type into mJson, then the wrapper,
            // e.g. a list becomes {"expireDate":j,"json":"[1,2]"}.
            CacheEntry cacheEntry = new CacheEntry(Gsons.gson.toJson(obj, type), j);
            String json = Gsons.gson.toJson(cacheEntry, CacheEntry.class);
            OutputStreamWriter outputStreamWriter = null;
            try {
                // The writer is closed in finally before commit, and close errors are ignored; any
                // exception before commit skips it and is only printed.
                outputStreamWriter = new OutputStreamWriter(edit.newOutputStream(0), FileUtils2.CHARSET);
                outputStreamWriter.write(json);
            } finally {
                if (outputStreamWriter != null) {
                    try {
                        outputStreamWriter.close();
                    } catch (IOException unused) {
                    }
                }
            }
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The expiry is stored exactly as passed; nothing here checks it.
     */
    public static class CacheEntry {
        @SerializedName("expireDate")
        public long mExpireDate;
        @SerializedName("json")
        public String mJson;

        /**
         * Lets Gson build an instance when reading an entry back.
         */
        public CacheEntry() {
        }

        public CacheEntry(String str, long j) {
            this.mJson = str;
            this.mExpireDate = j;
        }
    }

    /**
     * Clears the LRU cache when real free space plus cache size is below 20 MB and free space is at
     * most 5 MB, then sets the cache limit to that sum, kept between 20 MB and 80 MB.
     */
    public void cleanUp() {
      CacheManager cacheManager = this;
      synchronized (cacheManager) {
        // Goes on when the current cache is still valid or a reopen succeeded; otherwise nothing
        // changes.
        if (!cacheManager.needsReopen() || cacheManager.openCache()) {
          long realFreeSpace =
              Math.max(0L, FileUtils2.getAvailableSpace(cacheManager.getResponseDir().getAbsolutePath()));
          if (cacheManager.diskCache.size() + realFreeSpace < 20971520L) {
            SystemClock.elapsedRealtime();
            long lastClearTime = CacheManager.lastClearTime;
            if (realFreeSpace <= 5242880L) {
              try {
                // After the wipe, openCache installs a fresh cache, so the lines below use the new
                // instance; if reopening fails the method returns without resizing.
                cacheManager.diskCache.delete();
                if (!cacheManager.openCache()) {
                  return;
                }
              } catch (Throwable te) {
                // On failure the log records free space and the LRU headroom, maxSize minus size
                // clamped at 0, e.g. 20 MB limit and 18 MB used give 2 MB.
                DiskLruCache diskCacheTemp = cacheManager.diskCache;
                long lruSize;
                synchronized (diskCacheTemp) {
                  lruSize = diskCacheTemp.maxSize;
                }
                long lruFreeSpace = Math.max(0L, lruSize - cacheManager.diskCache.size());
                Object[] params =
                    new Object[] {
                      "realFreeSpace", realFreeSpace,
                      "lruFreeSpace", lruFreeSpace
                    };
                LogManagerHolder.logManager
                    .logException("ks://lrucachemanager/ErrorOnClearLru", te, Gsons.gson.toJson(params));
              }
            }
          }
          // Same clamp as openCache: 30 MB free and 10 MB used give 40 MB; 2 MB free and 3 MB used
          // give 5 MB, raised to 20 MB.
          long maxSize =
              Math.min(realFreeSpace + cacheManager.diskCache.size(), 83886080L);
          maxSize = Math.max(maxSize, 20971520L);
          DiskLruCache diskCacheTemp = cacheManager.diskCache;
          synchronized (diskCacheTemp) {
            // Runs under the cache's own lock and submits cleanupCallable only when the limit
            // really changes, so repeated calls with the same figures queue no work.
            if (diskCacheTemp.maxSize != maxSize) {
              diskCacheTemp.maxSize = maxSize;
              diskCacheTemp.executorService.submit(diskCacheTemp.cleanupCallable);
            }
          }
        }
      }
    }
}
