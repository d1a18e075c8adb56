/*
 * Stateless doOnSubscribe hook, shared through INSTANCE, that logs "Unzip start" when the unzip
 * stream is subscribed; the Disposable is not used.
 */
package app.offline;

import app.yoda.log.BridgeLogger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class UnzipStartConsumer<T> implements Consumer {
  public static final UnzipStartConsumer INSTANCE = new UnzipStartConsumer();

  @Override
  public final void accept(Object value) {
    Disposable disposable = (Disposable) value;
    BridgeLogger.INSTANCE.logInfo("Unzip start");
  }

}
