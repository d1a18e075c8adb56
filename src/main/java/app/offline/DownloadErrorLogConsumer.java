/*
 * Stateless doOnError hook, shared through INSTANCE, that logs the fixed info line "download
 * error." for each error; the throwable's details are not written.
 */
package app.offline;

import app.yoda.log.BridgeLogger;

import io.reactivex.functions.Consumer;

public final class DownloadErrorLogConsumer<T> implements Consumer {
  public static final DownloadErrorLogConsumer INSTANCE = new DownloadErrorLogConsumer();
  @Override
  public final void accept(final Object it) {
    Throwable error = (Throwable) it;
    BridgeLogger.INSTANCE.logInfo("download error.");
  }
}
