/*
 * Stateless doOnNext hook, shared through INSTANCE, that logs "Unzip success" for each unpacked
 * package directory it receives.
 */
package app.offline;

import app.yoda.log.BridgeLogger;

import io.reactivex.functions.Consumer;

import java.io.File;

public final class UnzipSuccessConsumer<T> implements Consumer {
  public static final UnzipSuccessConsumer INSTANCE = new UnzipSuccessConsumer();
  @Override
  public final void accept(final Object value) {
    File file = (File) value;
    BridgeLogger.INSTANCE.logInfo("Unzip success");
  }
}
