/*
 * Shared function that maps any value to a Completable failing with CancellationException, turning
 * a lifecycle signal into an error.
 */
package rx.lifecycle;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.util.concurrent.CancellationException;

public final class CancellationFunctions {
  public static final Function<Object, Completable> cancelFunction =
          new Function<Object, Completable>() {
    @Override public Completable apply(Object ignore) {
      return Completable.error(new CancellationException());
    }
  };
}
