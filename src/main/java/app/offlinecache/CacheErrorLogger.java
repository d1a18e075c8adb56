/*
 * An RxJava Consumer of Throwable that hands each error to ViewAnimationListener.logError under
 * the "YodaCodeCache" tag, through one shared instance.
 */
package app.offlinecache;

import com.facebook.internal.ViewAnimationListener;

public final class CacheErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
  public static final CacheErrorLogger instance = new CacheErrorLogger();

  @Override
  public void accept(Throwable throwable) {
    ViewAnimationListener.logError("YodaCodeCache", throwable);
  }
}
