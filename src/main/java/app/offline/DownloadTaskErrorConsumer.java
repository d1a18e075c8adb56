/*
 * Stateless doOnError hook for the package download stream that logs a fixed debug line per error;
 * its single INSTANCE is built in the static initializer.
 */
package app.offline;

import app.yoda.log.BridgeLogger;

import io.reactivex.functions.Consumer;

public final class DownloadTaskErrorConsumer<T> implements Consumer {
  public static final DownloadTaskErrorConsumer INSTANCE;

  @Override
  public final void accept(final Object it) {
    Throwable error = (Throwable) it;
    BridgeLogger.INSTANCE.logDebug("The download task download error");
  }

  static {
    DownloadTaskErrorConsumer instance = new DownloadTaskErrorConsumer();
    INSTANCE = instance;
  }
}
