/*
 * Stateless doOnSubscribe hook, shared through INSTANCE, that logs the fixed line "download
 * start." when the stream it is attached to is subscribed; the Disposable is ignored.
 */
package app.offline;

import app.yoda.log.BridgeLogger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DownloadStartLogConsumer<T> implements Consumer {
  public static final DownloadStartLogConsumer INSTANCE = new DownloadStartLogConsumer();

  @Override
  public final void accept(Object value) {
    Disposable it = (Disposable) value;
    BridgeLogger.INSTANCE.logInfo("download start.");
  }

}
