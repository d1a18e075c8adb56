/*
 * Stateless doOnSubscribe hook for the package download stream. It logs a fixed info line when the
 * stream is subscribed, and its one shared INSTANCE is created in the static initializer.
 */
package app.offline;

import app.yoda.log.BridgeLogger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DownloadTaskStartConsumer<T> implements Consumer {
  public static final DownloadTaskStartConsumer INSTANCE;

  @Override
  public final void accept(Object value) {
    Disposable disposable = (Disposable) value;
    BridgeLogger.INSTANCE.logInfo("The download task start download");
  }

  static {
    DownloadTaskStartConsumer instance = new DownloadTaskStartConsumer();
    INSTANCE = instance;
  }
}
