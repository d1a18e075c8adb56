/*
 * An RxJava Consumer of Unit that ignores the value and sends the debug message "init:
 * removeLruCache succeed" under the "YodaCodeCache" tag.
 */
package app.offlinecache;

import com.facebook.internal.ViewAnimationListener;

import kotlin.Unit;

public final class LruTrimSuccessLogger<T> implements io.reactivex.functions.Consumer<Unit> {
  public static final LruTrimSuccessLogger instance = new LruTrimSuccessLogger();

  @Override
  public void accept(Unit it) {
    ViewAnimationListener.logDebug("YodaCodeCache", "init: removeLruCache succeed");
  }
}
