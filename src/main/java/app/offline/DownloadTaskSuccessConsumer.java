/*
 * Stateless doOnNext hook for the package download stream that logs a fixed success line for each
 * File that has passed the md5 check; shared as INSTANCE.
 */
package app.offline;

import app.yoda.log.BridgeLogger;

import io.reactivex.functions.Consumer;

import java.io.File;

public final class DownloadTaskSuccessConsumer<T> implements Consumer {
  public static final DownloadTaskSuccessConsumer INSTANCE = new DownloadTaskSuccessConsumer();
  @Override
  public final void accept(final Object it) {
    File file = (File) it;
    BridgeLogger logger = BridgeLogger.INSTANCE;
    logger.logInfo("The download task download success");
  }
}
