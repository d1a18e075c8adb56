/*
 * Turns callbacks from one downloader task into signals on the RxJava emitter created in
 * downloadPackageFile. Start is only logged. Completion emits the task's cost time, which the md5
 * check step then reads. Cancellation emits a CANCEL error. Failure emits NETWORK_ERROR or
 * DOWNLOAD_ERROR, depending on whether the failure message parses as the integer -1911.
 */
package app.offline;

import app.yoda.log.BridgeLogger;
import download.DownloadTaskAdapter;
import app.download.DownloadTask;
import util.StringHelper;

import com.kwai.middleware.azeroth.download.DefaultKwaiDownloadListener;
import com.kwai.yoda.YodaError;

import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class PackageDownloadListener extends DefaultKwaiDownloadListener {
  public final String val$fileName;
  public final ObservableEmitter val$emitter;

  @Override
  public void onStart(DownloadTask task) {
    Intrinsics.checkNotNullParameter(task, "task");
    String message = StringHelper.appendToString(new StringBuilder().append("Start to download "), this.val$fileName, " file.");
    BridgeLogger.INSTANCE.logInfo(message);
  }

  @Override
  public void onComplete(DownloadTask task) {
    Intrinsics.checkNotNullParameter(task, "task");
    String message = StringHelper.appendToString(new StringBuilder().append("Download "), this.val$fileName, " complete.");
    BridgeLogger logger = BridgeLogger.INSTANCE;
    logger.logInfo(message);

    DownloadTaskAdapter netDownload = (DownloadTaskAdapter) task;
    // The task is cast to DownloadTaskAdapter to reach the inner task's cost time. Only onNext is
    // sent here, so the stream does not complete from this callback.
    this.val$emitter.onNext(netDownload.task.getCostTime());
  }

  @Override
  public void onCancel(DownloadTask task) {
    Intrinsics.checkNotNullParameter(task, "task");
    String message = StringHelper.appendToString(new StringBuilder().append("Download "), this.val$fileName, " was canceled.");
    BridgeLogger.INSTANCE.logInfo(message);
    String errorMessage = StringHelper.appendToString(new StringBuilder("The download task "), this.val$fileName, " canceled.");
    this.val$emitter.onError(new YodaError("CANCEL", errorMessage, null, 4, null));
  }

  @Override
  public void onFail(DownloadTask task, Throwable error) {
    Intrinsics.checkNotNullParameter(task, "task");
    String log = aegon.chrome.base.LogStringBuilder.appendWithSuffix(new StringBuilder().append("Download ").append(this.val$fileName)
            .append(" was failed - "), error != null ? error.getMessage() : null, '.');
    BridgeLogger.INSTANCE.logInfo(log);
    String message;
    // A null error or a null message becomes an empty string, which toIntOrNull turns into null,
    // so the DOWNLOAD_ERROR branch is taken.
    if (error == null || (message = error.getMessage()) == null) {
      message = "";
    }

    // Examples: the message "-1911" gives NETWORK_ERROR, while "-1" or "timeout" give
    // DOWNLOAD_ERROR. The original error is kept as the cause in both cases.
    Integer code = kotlin.text.StringsKt.toIntOrNull(message);
    if (code != null && -1911 == code) {
      YodaError yodaError = new YodaError("NETWORK_ERROR",
              StringHelper.appendToString(new StringBuilder("The download task "), this.val$fileName, " fail"), error);
      this.val$emitter.onError((Throwable)yodaError);
    } else {
      YodaError yodaError = new YodaError("DOWNLOAD_ERROR",
              StringHelper.appendToString(new StringBuilder("The download task "), this.val$fileName, " fail"), error);
      this.val$emitter.onError((Throwable)yodaError);
    }
  }

  public PackageDownloadListener(String fileName, ObservableEmitter emitter) {
    super();
    this.val$fileName = fileName;
    this.val$emitter = emitter;
  }
}
