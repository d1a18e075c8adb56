/*
 * An RxJava Consumer of Throwable that, like CacheErrorLogger, passes each error to
 * ViewAnimationListener.logError with the "YodaCodeCache" tag unchanged.
 */
package app.offlinecache;

import com.facebook.internal.ViewAnimationListener;

public final class CacheSyncErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
  public static final CacheSyncErrorLogger instance = new CacheSyncErrorLogger();

  @Override
  public void accept(Throwable throwable) {
    ViewAnimationListener.logError("YodaCodeCache", throwable);
  }
}
