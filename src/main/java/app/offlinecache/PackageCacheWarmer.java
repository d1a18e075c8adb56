/*
 * An RxJava Consumer that, for each OfflinePackage, resolves filesDir/yoda_offline_package/<hyId>,
 * creating any missing level, and calls OfflineResourceManager.generateCodeCache with that
 * directory's absolute path and the package version; this is the same layout
 * ImportantPackageLoader compares against cache folders.
 */
package app.offlinecache;

import app.connection.Intrinsics;
import app.offline.db.OfflinePackage;

import java.io.File;

import env.AppEnvInfo;

public final class PackageCacheWarmer<T> implements io.reactivex.functions.Consumer<OfflinePackage> {
  public static final PackageCacheWarmer instance = new PackageCacheWarmer();

  @Override
  public void accept(OfflinePackage it) {
    String hyId = it.hyId;
    OfflineResourceManager offlineResourceManager = OfflineResourceManager.INSTANCE;
    // The hyId is checked here, before it is used to build the package path.
    Intrinsics.throwIllegalArgumentIfNull(hyId, "hyId");
    File filesDir = AppEnvInfo.INSTANCE.getContext().getFilesDir();
    File packageRoot = new File(filesDir, "yoda_offline_package");
    if (!packageRoot.exists()) {
      packageRoot.mkdirs();
    }
    File file = new File(packageRoot, hyId);
    if (!file.exists()) {
      file.mkdirs();
    }
    String absolutePath = file.getAbsolutePath();
    Intrinsics.throwIllegalStateIfNull(absolutePath, "OfflinePackageHandler.ge\u2026der(it.hyId).absolutePath");
    offlineResourceManager.generateCodeCache(hyId, absolutePath, it.version);
  }
}
