/*
 * Keeps StatFs objects for the internal data directory and the external storage directory.
 * ensureInitialized uses double-checked locking on a volatile flag, so the directories are
 * resolved and first stats are taken once. refreshStats updates existing StatFs objects in place
 * and records the uptime of the refresh.
 */
package storage;

import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import com.google.common.base.Throwables;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class StorageStatsCache {
    public static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2);
    public static StorageStatsCache instance;
    public long lastRefreshTime;
    public final Lock lock = new ReentrantLock();
    public volatile boolean initialized;
    public volatile File internalDir;
    public volatile StatFs internalStats;
    public volatile File externalDir;
    public volatile StatFs externalStats;

    public enum StorageLocation {
        INTERNAL,
        EXTERNAL
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            this.lock.lock();
            try {
                // Checked again under the lock because another thread may have finished
                // initialising between the first check and acquiring the lock.
                if (!this.initialized) {
                    this.internalDir = Environment.getDataDirectory();
                    this.externalDir = Environment.getExternalStorageDirectory();
                    refreshStats();
                    // Set last, after the stats exist, so a thread that reads true through the
                    // volatile field also sees the directories and stats.
                    this.initialized = true;
                }
            } finally {
                this.lock.unlock();
            }
        }
    }

    public final void refreshStats() {
        this.internalStats = createOrRestatFs(this.internalStats, this.internalDir);
        this.externalStats = createOrRestatFs(this.externalStats, this.externalDir);
        // uptimeMillis does not count deep sleep, so this timestamp measures time the device has
        // been awake.
        this.lastRefreshTime = SystemClock.uptimeMillis();
    }

    public final StatFs createOrRestatFs(StatFs stats, File dir) {
        // A null or missing directory yields null stats instead of an exception.
        if (dir == null || !dir.exists()) {
            return null;
        }
        try {
            if (stats == null) {
                return new StatFs(dir.getAbsolutePath());
            }
            // An existing StatFs is re-read in place and returned, so no new object is created per
            // refresh.
            stats.restat(dir.getAbsolutePath());
            return stats;
        } catch (IllegalArgumentException e) {
            return null;
        } catch (Throwable th) {
            Throwables.throwIfUnchecked(th);
            throw new RuntimeException(th);
        }
    }
}
