/*
 * An RxJava Consumer of Unit that ignores the value and sends the debug message "Code cache
 * cleared." under the "YodaCodeCache" tag.
 */
package app.offlinecache;

import com.facebook.internal.ViewAnimationListener;

import kotlin.Unit;

public final class CodeCacheClearedLogger<T> implements io.reactivex.functions.Consumer<Unit> {
  public static final CodeCacheClearedLogger instance = new CodeCacheClearedLogger();

  @Override
  public void accept(Unit it) {
    ViewAnimationListener.logDebug("YodaCodeCache", "Code cache cleared.");
  }
}
