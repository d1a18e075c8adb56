package app.offlinecache;

import com.kwai.frog.game.combus.utils.FileUtils;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import com.facebook.internal.ViewAnimationListener;
import com.kwai.yoda.helper.YodaSwitchHelper;
import store.CacheStore;
import env.AppEnvInfo;
import java.io.File;
import java.util.ArrayList;
import app.connection.Intrinsics;
import app.yoda.log.BridgeLogger;

/**
 * @description
 * There are two tasks of this function, one is to clean up the cache
 * according to the LRU algorithm, and the other is to complete some
 * delayed tasks.
 *
 * clean up:
 * If the cache folder does not exist, the whole code cache is cleared.
 * Otherwise the cached folders are deleted one by one in order of
 * their last modification time, until the folder size is no larger
 * than the configured maximum.
 *
 * delayed task:
 * The queued code cache generation tasks are executed and the queue
 * is cleared.
 */
public final class LruCacheTrimmer<T, R> implements io.reactivex.functions.Function<T, R> {
  public static final LruCacheTrimmer instance = new LruCacheTrimmer();

  /**
   * The input is only null-checked, and its value is otherwise unused. Always returns Unit.
   */
  @Override
  public Object apply(Object obj) {
    // Throws ClassCastException if the input is not a Long.
    Intrinsics.throwIllegalArgumentIfNull((Long) obj, "it");

    // A missing cache folder wipes the whole root. The delayed tasks below still run in both
    // branches.
    if (!OfflineResourceManager.INSTANCE.getCacheFolder().exists()) {
      ViewAnimationListener.logDebug("YodaCodeCache", "clearSync() called");
      FileUtils.deleteFile(OfflineResourceManager.INSTANCE.getRootFolder());
    } else {
      ViewAnimationListener.logDebug("YodaCodeCache", "removeLruCache() called");

      File cacheFolderFile = OfflineResourceManager.INSTANCE.getCacheFolder();

      File[] fileList = cacheFolderFile.listFiles();
      // A null list (unlistable folder) or an empty folder skips trimming.
      if (fileList != null && !(fileList.length == 0)) {
        // Sorted oldest first, so the least recently modified folders are deleted first.
        if (fileList.length > 1) {
          // sort the list
          ArraysKt.sortWith(fileList, new LastModifiedComparator());
        }

        int length = fileList.length;

        // itemCount is used to calculate how many cache has been removed
        int itemCount = 0;
        ArrayList list = new ArrayList();

        // filePosition is used to point to the offset of current file
        int filePosition = 0;
        while (filePosition < length) {
          // Size is recomputed after every deletion, so the loop stops as soon as the folder fits
          // the limit.
          long currentFolderSize = FileUtils.getFolderSize(cacheFolderFile);

          YodaSwitchHelper yodaSwitchHelper = YodaSwitchHelper.INSTANCE;
          AppEnvInfo st = AppEnvInfo.INSTANCE;
          CacheStore configStore = AppEnvInfo.cacheStore;

          // Limit is configured in MB, default 200, so 200 * 1024 * 1024 = 209,715,200 bytes. A
          // negative setting clamps to 0, which deletes folders until nothing remains.
          if (currentFolderSize <= Math.max(0L, configStore != null ? configStore.getValue(null, "yoda_code_cache_max_size_mb", Long.class, 200L) : 200L) * 1024 * 1024) {
            break;
          }

          ViewAnimationListener.logInfo("YodaCodeCache", "removeLruCache: " + fileList[filePosition].getPath());

          FileUtils.deleteFile(fileList[filePosition]);
          list.add(fileList[filePosition].getName());
          itemCount++;
          filePosition++;
        }

        // itemCount reaches length only when every folder was deleted.
        if (itemCount == length) {
          BridgeLogger.INSTANCE.flushIfDebug("YodaCodeCache", "removeLruCache: all code cache has been deleted");
        }
      }

    }

    OfflineResourceManager offlineResourceManager = OfflineResourceManager.INSTANCE;
    ViewAnimationListener.logDebug("YodaCodeCache", "executeDelayGenerateTask() called");
    if (OfflineResourceManager.delayTasks.isEmpty()) {
      ViewAnimationListener.logDebug("YodaCodeCache", "executeDelayGenerateTask() task queue is empty");
    } else {
      // If generateCodeCache throws, clear() is never reached and the whole queue stays for the
      // next run.
      for (OfflineResourceManager.DelayTask it : OfflineResourceManager.delayTasks) {
        ViewAnimationListener.logInfo("YodaCodeCache", "executeDelayGenerateTask: delay to generate code cache with hyId = " + it.hyId);
        OfflineResourceManager.INSTANCE.generateCodeCache(it.hyId, it.path, it.version);
      }
      OfflineResourceManager.delayTasks.clear();
    }

    R r = (R) Unit.INSTANCE;
    return r;
  }
}
