/*
 * An RxJava Consumer of Throwable that sends "checkImportantCodeCache: " plus the error's string
 * form to ViewAnimationListener.logWarn under the "YodaCodeCache" tag.
 */
package app.offlinecache;

import com.facebook.internal.ViewAnimationListener;

public final class ImportantCacheErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
  public static final ImportantCacheErrorLogger instance = new ImportantCacheErrorLogger();

  @Override
  public void accept(Throwable throwable) {
    ViewAnimationListener.logWarn("YodaCodeCache", "checkImportantCodeCache: " + throwable);
  }
}
