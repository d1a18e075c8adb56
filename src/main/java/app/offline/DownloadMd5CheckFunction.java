/*
 * Checks a finished package download before the file is passed on. Used as an RxJava mapping step,
 * it takes the download cost and calls app.connection.y_2.g with the expected md5 and the target
 * file. When that call returns false, it throws a PARAMETER_ERROR YodaError, which ends the
 * stream. Otherwise it records the cost on the request record and emits the file.
 */
package app.offline;

import app.yoda.log.BridgeLogger;

import com.kwai.yoda.YodaError;

import io.reactivex.functions.Function;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadMd5CheckFunction<T, R> implements Function<T, R> {
  /**
   * The target file, md5 and request record are fixed when the function is built; apply only ever
   * writes downloadCostTime on the record.
   */
  public final File val$targetFile;
  public final String val$md5;
  public final app.offline.db.OfflinePackageRequestInfo val$requestInfo;

  @Override
  @SuppressWarnings("unchecked")
  public R apply(T value) throws YodaError {
    // The upstream emits the cost as a Long. The reuse path in downloadPackageFile emits 0, so a
    // file that was not downloaded again is recorded with a cost of 0.
    Long costTime = (Long) value;
    Intrinsics.checkNotNullParameter(costTime, "it");
    String zipName = this.val$targetFile.getName();
    if (!app.connection.y_2.g(this.val$md5, this.val$targetFile)) {
      String message = aegon.chrome.base.ConcatHelper.concat("The downloaded ", zipName, " md5 check fail");
      throw new YodaError("PARAMETER_ERROR", message, null, 4, null);
    } else {
      BridgeLogger.INSTANCE.logInfo("The download task " + zipName + " cost " + costTime);
      this.val$requestInfo.downloadCostTime = costTime;
      return (R) this.val$targetFile;
    }
  }

  public DownloadMd5CheckFunction(File targetFile, String md5,
                                  app.offline.db.OfflinePackageRequestInfo requestInfo) {
    super();
    this.val$targetFile = targetFile;
    this.val$md5 = md5;
    this.val$requestInfo = requestInfo;
  }
}
