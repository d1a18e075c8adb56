/*
 * Stateless doOnNext hook, shared through INSTANCE, that logs "download success." for each emitted
 * DownloadResult without reading any of its fields.
 */
package app.offline;

import app.yoda.log.BridgeLogger;
import download.DownloadResult;

import io.reactivex.functions.Consumer;

public final class DownloadSuccessLogConsumer<T> implements Consumer {
  public static final DownloadSuccessLogConsumer INSTANCE = new DownloadSuccessLogConsumer();
  @Override
  public final void accept(final Object it) {
    DownloadResult result = (DownloadResult) it;
    BridgeLogger.INSTANCE.logInfo("download success.");
  }
}
