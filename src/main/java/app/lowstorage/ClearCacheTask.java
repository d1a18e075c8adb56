/*
 * Frees device storage as a cancellable progress task. doInBackground calls call, which runs the
 * registered ClearTask cleaners, adds CacheCleaner size estimates, and then, while holding the
 * CacheManager lock, removes response-cache entries and empties the files directory one level
 * deep. The count of removed entries goes back to onPostExecute for a toast. The byte total goes
 * into a stat event posted on a background scheduler. Both normal completion and cancellation end
 * by running the optional onFinished callback.
 */
package app.lowstorage;

import android.os.Looper;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.aegon.ClearCallbacks;
import com.kwai.library.widget.popup.toast.Toaster;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.core.CacheManager;
import com.velbeno.gifshow.util.Box;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cleaner.DiskCleaner;
import core.ActivityStack;
import schedulers.AppSchedulers;
import disklrucache.DiskLruCache;
import diskclean.CacheCleaner;
import diskclean.CleanableItem;
import diskclean.ClearTask;
import diskclean.ClearTaskRegistry;
import diskclean.DiskCleanConfigHolder;
import app.minigame.MiniGameCacheCleaner;
import app.storage2.StoragePaths;
import pendingwork.PendingWorkFlusher;
import statlog.StatEvent;

public class ClearCacheTask extends Box.ProgressTask {

    public final FragmentActivity activity;
    /**
     * May be null, and is run once, whether the task ends by cancellation or by delivering a
     * result.
     */
    public final Runnable onFinished;

    @Override
    public void onCancelled() {
        super.onCancelled();
        if (this.onFinished != null) {
            this.onFinished.run();
        }
    }

    @Override
    public void onPostExecute(Object o) {
        // The value is the entry count from doInBackground, meaning cache files removed or
        // deleted, not bytes freed.
        Integer result = (Integer) o;
        super.onPostExecute(result);
        Toaster.makeFormatText(R.string.d9i, result.intValue());
        if (this.onFinished != null) {
            this.onFinished.run();
        }
    }


    /**
     * Only context reaches the superclass; activity is kept just so its class name can label the
     * stat event.
     */
    public ClearCacheTask(FragmentActivity context, FragmentActivity activity, Runnable onFinished) {
        super(context);
        this.activity = activity;
        this.onFinished = onFinished;
    }

    @Override
    public Object doInBackground(Object[] voids) {
        // first is the removed-entry count, second the bytes reported by the cleaners.
        Pair<Integer, Long> result = call(this);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("noSpaceAction", "CLICK");
        map.put("page", activity.getClass().getSimpleName());
        // This total comes only from ClearTask.clean results and CacheCleaner estimates; files
        // deleted later in call add nothing to it.
        map.put("cleared_space", result.second);
        AppSchedulers.background.scheduleDirect(new StatEvent(map));
        return result.first;
    }

    private static Pair<Integer, Long> call(ClearCacheTask task) {

        int pendingCount = PendingWorkFlusher.pendingCount;
        long clearTasksClean = doClearTasks();
        long cacheCleanTasksClean = doCacheCleanTasksClean();

        long freeSpace = clearTasksClean + cacheCleanTasksClean;
        int png = 0;
        CacheManager cacheManager = CacheManager.INSTANCE;
        // The whole sweep runs under the CacheManager monitor, so it excludes any other code that
        // synchronizes on that instance.
        synchronized (cacheManager) {
            // 清理缓存目录中的文件（跳过 journal）
            File[] childFiles = cacheManager.getResponseDir().listFiles();
            if (childFiles != null) {
                for (int i = 0; i < childFiles.length; i = i + 1) {
                    final File file = childFiles[i];
                    // Journal files are left in place, and they neither advance progress nor
                    // trigger the cancel check.
                    if (!file.getName().contains("journal")) {
                        // With an open DiskLruCache the entry goes through remove so its journal
                        // stays in step. A raw delete is used when no cache exists or remove
                        // throws.
                        DiskLruCache diskLruCache = cacheManager.diskCache;
                        if (diskLruCache != null) {
                            try {
                                String name = file.getName();
                                // The cache key is the name up to its first dot, so "abc.0" gives
                                // "abc"; if remove returns false, the file stays and nothing is
                                // counted.
                                int dot = name.indexOf('.');
                                if (diskLruCache.remove(dot >= 0 ? name.substring(0, dot) : name)) {
                                    png = png + 1;
                                }
                            } catch (Throwable err) {
                                if (file.delete()) {
                                    png = png + 1;
                                }
                            }
                        } else if (file.delete()) {
                            png = png + 1;
                        }
                        // Progress is the raw index over all children, journals included, so the
                        // last step reports length minus one.
                        task.setProgress(i, childFiles.length);
                        // Cancelling stops further removals, but flushCache below still runs.
                        if (task.isCancelled()) {
                            break;
                        }
                    }
                }
                cacheManager.flushCache();
            }
            // 删除文件目录下的文件及一级子目录
            try {
                // Any failure here is swallowed, so a bad delete cannot abort the task.
                File[] filesChilds = StoragePaths.filesDir.listFiles();
                if (filesChilds != null) {
                    for (File child : filesChilds) {
                        // Only one level is emptied, and File.delete fails on a non-empty
                        // directory, so a child directory with nested content survives.
                        if (child.isDirectory()) {
                            File[] listFiles = child.listFiles();
                            if (listFiles != null) {
                                for (File file2 : listFiles) {
                                    file2.delete();
                                }
                            }
                        }
                        child.delete();
                    }
                }
            } catch (Throwable unused2) {
            }


        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ActivityStack.finishAll(ClearCallbacks.onCleared);
        } else {
            PendingWorkFlusher.flush();
        }

        return new Pair<>(png,freeSpace);
    }

    private static long doCacheCleanTasksClean() {
        long cleanTaskFreeSpace = 0;
        CacheCleaner cacheCleaner = CacheCleaner.instance;
        // Runs at most once while DiskCleanConfigHolder.enabled stays true; later calls return 0.
        if (CacheCleaner.instance.shouldAutoClear() && !DiskCleanConfigHolder.enabled) {
            DiskCleanConfigHolder.enabled = true;
            CacheCleaner.registerDefaultTasks();
            // Only sums estimateSize(0L) for each item; nothing is deleted here.
            for (CleanableItem cacheCleanTask : (CopyOnWriteArrayList<CleanableItem>) (CopyOnWriteArrayList) CacheCleaner.cleanTasks) {
                cleanTaskFreeSpace += cacheCleanTask.estimateSize(0L);
            }
        }
        return cleanTaskFreeSpace;
    }

    private static long doClearTasks() {

        // compareAndSet registers the two cleaners once per process, even with concurrent callers.
        if (ClearTaskRegistry.initialized.compareAndSet(false, true)) {
            ((CopyOnWriteArrayList) ClearTaskRegistry.tasks).add(new DiskCleaner());
            ((CopyOnWriteArrayList) ClearTaskRegistry.tasks).add(new MiniGameCacheCleaner());
        }

        long freeSpace = 0;
        // Iterating the CopyOnWriteArrayList walks a snapshot, so tasks added meanwhile neither
        // throw nor run this time.
        for (ClearTask task : (CopyOnWriteArrayList<ClearTask>) (CopyOnWriteArrayList) ClearTaskRegistry.tasks) {
            freeSpace += task.clean();
        }
        return freeSpace;
    }


}
