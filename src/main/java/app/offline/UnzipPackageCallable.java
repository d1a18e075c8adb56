/*
 * Extracts the downloaded zip for a request into its package directory and returns that directory.
 * Any previous contents are deleted first, so files from an older version do not survive. The
 * result counts as a failure, with an UNZIP_ERROR, when ZipUtils.unzip returns false or the
 * directory is missing or measures 0 afterwards.
 */
package app.offline;

import app.yoda.log.BridgeLogger;
import archive.ZipUtils;

import com.kwai.yoda.YodaError;

import java.io.File;
import java.util.concurrent.Callable;

public final class UnzipPackageCallable implements Callable {
  public final app.offline.db.OfflinePackageRequestInfo val$requestInfo ;

  public UnzipPackageCallable(app.offline.db.OfflinePackageRequestInfo requestInfo) {
    super();
    this.val$requestInfo = requestInfo;
  }

  @Override
  public Object call() throws YodaError {
    File zipFile = OfflinePackageHandler.getZipFile(this.val$requestInfo.hyId);
    File packageDir = OfflinePackageHandler.getPackageDir(this.val$requestInfo.hyId);
    // getPackageDir has just created the directory when it was absent, so this normally deletes
    // the old package tree before extracting.
    if (packageDir.exists()) {
      androidx.navigation.fragment.b_2.deleteRecursively(packageDir);
    }

    if (!ZipUtils.unzip(zipFile.getAbsolutePath(), packageDir.getAbsolutePath())) {
      String message = new StringBuilder("Unzip ").append(zipFile.getName()).append(" fail.").toString();
      BridgeLogger.INSTANCE.logInfo(message);
      throw new YodaError("UNZIP_ERROR", "Unzip package fail.", null, 4, null);
    } else if (packageDir.exists() && androidx.navigation.fragment.b_2.sizeOf(packageDir) > 0L) {
      String message = new StringBuilder("Unzip ").append(zipFile.getName()).append(" success.").toString();
      BridgeLogger.INSTANCE.logInfo(message);
      return packageDir;
    } else {
      String message = new StringBuilder("Unzip ").append(zipFile.getName()).append(" fail.").toString();
      BridgeLogger.INSTANCE.logInfo(message);
      throw new YodaError("UNZIP_ERROR", "Unzip package fail.", null, 4, null);
    }
  }
}
