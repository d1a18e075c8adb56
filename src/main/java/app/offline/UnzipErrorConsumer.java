/*
 * Stateless doOnError hook for the unzip stream that writes a fixed "Unzip error" debug line; its
 * single INSTANCE is set up in the static initializer.
 */
package app.offline;

import app.yoda.log.BridgeLogger;

import io.reactivex.functions.Consumer;

public final class UnzipErrorConsumer<T> implements Consumer {
  public static final UnzipErrorConsumer INSTANCE;

  @Override
  public final void accept(final Object value) {
    Throwable error = (Throwable) value;
    BridgeLogger.INSTANCE.logDebug("Unzip error");
  }

  static {
    UnzipErrorConsumer instance = new UnzipErrorConsumer();
    INSTANCE = instance;
  }
}
