/*
 * An RxJava error consumer, shared through its singleton, that logs a failed classify-tag fetch
 * together with the throwable's text.
 */
package app.classify;

import io.reactivex.functions.Consumer;

import app.logging2.LogManager3;

public final class ClassifyTagErrorConsumer<T> implements Consumer<Throwable> {

  public static final ClassifyTagErrorConsumer instance = new ClassifyTagErrorConsumer();

  @Override
  public void accept(Throwable throwable) {
    LogManager3.INSTANCE.error("FetchClassifyTagHttpManager",
        "fetchClassifyTag fail: " + throwable);
  }
}
