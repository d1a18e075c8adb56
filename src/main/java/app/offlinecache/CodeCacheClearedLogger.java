package app.offlinecache;

import com.facebook.internal.ViewAnimationListener;

import base.KotlinUnit;

public final class CodeCacheClearedLogger<T> implements io.reactivex.functions.Consumer<KotlinUnit> {
  public static final CodeCacheClearedLogger instance = new CodeCacheClearedLogger();

  @Override
  public void accept(KotlinUnit it) {
    // Debug-level only; marks a successful clear.
    ViewAnimationListener.logDebug("YodaCodeCache", "Code cache cleared.");
  }
}
