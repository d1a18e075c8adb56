/*
 * Resolves the local zip download target for a request, filesDir/yoda_offline_package/zip/<hyId>.
 * Missing directories and an empty file are created first; downloadPackageFile later decides
 * whether to reuse or recreate that file.
 */
package app.offline;

import env.AppEnvInfo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class ZipTargetFileCallable implements Callable {
  public final app.offline.db.OfflinePackageRequestInfo val$requestInfo;

  public ZipTargetFileCallable(app.offline.db.OfflinePackageRequestInfo requestInfo) {
    super();
    this.val$requestInfo = requestInfo;
  }

  @Override
  public Object call() throws IOException {
    String hyId = this.val$requestInfo.hyId;
    Intrinsics.checkNotNullParameter(hyId, "hyId");

    File file = (new File(AppEnvInfo.INSTANCE.getContext().getFilesDir(), "yoda_offline_package"));

    if (!file.exists()) {
      file.mkdirs();
    }

    File zipFile = (new File(file, "zip"));

    if (!zipFile.exists()) {
      zipFile.mkdirs();
    }

    File target = new File(zipFile, hyId);

    if (!target.exists()) {
      // An IOException from createNewFile propagates from call, so the Rx chain ends with that
      // error.
      target.createNewFile();
    }


    return target;
  }
}
