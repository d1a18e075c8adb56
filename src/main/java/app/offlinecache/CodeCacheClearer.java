/*
 * A Callable that deletes OfflineResourceManager's root folder with FileUtils.deleteFile and then
 * returns Unit.INSTANCE as its only result, through one shared instance.
 */
package app.offlinecache;

import com.kwai.frog.game.combus.utils.FileUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * @description clear cache operation
 */
public final class CodeCacheClearer implements Callable {
  public static final CodeCacheClearer instance = new CodeCacheClearer();

  @Override
  public Object call() {
    FileUtils.deleteFile(OfflineResourceManager.INSTANCE.getRootFolder());
    return Unit.INSTANCE;
  }
}
