/*
 * Decides whether a log file may be uploaded by comparing its path with a set of excluded
 * directories. The set is built on the first call from cache directory lookups, an app-specific
 * cache folder under external storage, and the config's blackListDirs. It is then kept in
 * ObiwanLogManager's static fields and reused by every later call and every instance. A path is
 * refused when it equals an excluded directory or when containsPath relates the two in either
 * order.
 */
package log.upload;

import android.os.Environment;

import app.connection.Intrinsics;
import com.velbeno.utility.AppContextHolder;
import app.storage2.CacheDirectories;
import com.kwai.logger.upload.internal.FileFilterListener;
import com.velbeno.utility.StringChecks;
import collections.CollectionUtils;
import compare.CompareMode;
import fileio.FileUtils2;
import filterconfig.LogFilterConfig;
import crash.CrashGuard;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class LogFileFilter implements FileFilterListener {
  public final LogFilterConfig config;
  
  public LogFileFilter(LogFilterConfig config) {
    this.config = config;
  }
  
  @Override
  public final boolean canUpload(String path) {
    LogFilterConfig filterConfig = this.config;
    // A null or empty path is never uploadable.
    if (path == null || path.length() == 0)
      return false; 
    // The blocked directories are collected once and cached
    if (!ObiwanLogManager.initialized) {
      File[] files;
      try {
        LinkedHashSet<File> set = new LinkedHashSet<>();
        CrashGuard.ensure();
        CacheDirectories cacheDirectories = CacheDirectories.instance;
        set.add(cacheDirectories.getAppFilesDir(".drafts"));
        CrashGuard.ensure();
        set.add(cacheDirectories.getFirstAvailableDir(".drafts", true));
        CrashGuard.ensure();
        set.add(cacheDirectories.getFirstAvailableDir(".import_rebuild", true));
        CrashGuard.ensure();
        set.add(cacheDirectories.getFirstAvailableDir(".capture_cache", false));
        CrashGuard.ensure();
        Iterator<File> iterator = cacheDirectories.getAvailableDirs(".capture_cache", false).iterator();
        while (iterator.hasNext())
          set.add(iterator.next()); 
        CrashGuard.ensure();
        set.add(CacheDirectories.instance.getAppFilesDir(".capture_cache"));
        String dataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"
            + AppContextHolder.getContext().getPackageName();
        set.add(new File(dataDir + "/cache/.video_cache"));
        if (CollectionUtils.isEmpty(filterConfig.blackListDirs)) {
          files = set.toArray(new File[0]);
        } else {
          for (String dir : filterConfig.blackListDirs) {
            if (StringChecks.isNotEmpty(dir))
              set.add(new File(dataDir + "/" + dir)); 
          } 
          files = set.toArray(new File[0]);
        } 
      } catch (Exception exception) {
        // Any failure while collecting leaves the cache null, and from then on every non-empty
        // path is uploadable.
        exception.printStackTrace();
        files = null;
      } 
      ObiwanLogManager.cachedDirs = files;
      ObiwanLogManager.initialized = true;
    } 
    File[] dirs = ObiwanLogManager.cachedDirs;
    // With no excluded directories, every non-empty path passes.
    if (dirs == null || dirs.length == 0)
      return true; 
    File file = new File(path);
    Intrinsics.checkNotNull(dirs);
    for (File dir : dirs) {
      try {
        String filePath = file.getAbsolutePath();
        String dirPath = dir.getAbsolutePath();
        Charset charset = FileUtils2.DEFAULT_CHARSET;
        CompareMode compareMode = CompareMode.SENSITIVE;
        if ((filePath != null && dirPath != null ? compareMode.checkEquals(filePath, dirPath)
            : (filePath == null && dirPath == null))
            || FileUtils2.containsPath(dir.getAbsolutePath(), file.getAbsolutePath()))
          return false; 
        if (FileUtils2.containsPath(file.getAbsolutePath(), dir.getAbsolutePath()))
          return false; 
      } catch (Throwable throwable) {}
    } 
    return true;
  }
}
