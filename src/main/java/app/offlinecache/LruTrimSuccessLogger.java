package app.offlinecache;

import com.facebook.internal.ViewAnimationListener;

import base.KotlinUnit;

public final class LruTrimSuccessLogger<T> implements io.reactivex.functions.Consumer<KotlinUnit> {
  public static final LruTrimSuccessLogger instance = new LruTrimSuccessLogger();

  @Override
  public void accept(KotlinUnit it) {
    // Debug-level confirmation of a completed trim.
    ViewAnimationListener.logDebug("YodaCodeCache", "init: removeLruCache succeed");
  }
}
