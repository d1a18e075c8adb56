/*
 * Ends any RxJava stream type when a shared lifecycle Observable emits. Each apply overload
 * converts that observable into the form takeUntil needs for its stream type. Completable instead
 * races the upstream against a Completable that fails with CancellationException on the first
 * lifecycle item. equals and hashCode depend only on the observable, so two transformers over the
 * same signal compare equal.
 */
package rx.lifecycle;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.util.Objects;

import org.reactivestreams.Publisher;

/**
 * A reusable {@link LifecycleTransformer} that works with any upstream.
 * <p>
 * This mirrors the semantics of {@link Observable#takeUntil(ObservableSource)}.
 *
 * @param <T> A particular element.
 */
public final class LifecycleTransformer<T>
    implements ObservableTransformer<T, T>, FlowableTransformer<T, T>,
    SingleTransformer<T, T>, MaybeTransformer<T, T>,
    CompletableTransformer {
  public final Observable<?> observable;

  public LifecycleTransformer(Observable<?> observable) {
    // Null is rejected at construction, so every apply can use the observable without checks.
    this.observable = Objects.requireNonNull(observable, "observable == null");
  }

  @Override public ObservableSource<T> apply(Observable<T> upstream) {
    return upstream.takeUntil(observable);
  }

  @Override public Publisher<T> apply(Flowable<T> upstream) {
    //noinspection unchecked
    return upstream.takeUntil(observable.toFlowable(BackpressureStrategy.LATEST));
  }

  @Override public SingleSource<T> apply(Single<T> upstream) {
    //noinspection unchecked
    return upstream.takeUntil(observable.firstOrError());
  }

  @Override public MaybeSource<T> apply(Maybe<T> upstream) {
    //noinspection unchecked
    return upstream.takeUntil(observable.firstElement());
  }

  @Override public CompletableSource apply(Completable upstream) {
    // Whichever source terminates first wins, and the other is disposed. A lifecycle item maps to
    // an error. A lifecycle that completes with no items lets the flatMap complete and win, so the
    // Completable ends normally.
    return Completable.ambArray(upstream,
        observable
            .flatMapCompletable(CancellationFunctions.cancelFunction));
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LifecycleTransformer<?> that = (LifecycleTransformer<?>) o;
    return observable.equals(that.observable);
  }

  @Override public int hashCode() {
    return observable.hashCode();
  }

  @Override public String toString() {
    return "LifecycleTransformer{" +
        "observable=" + observable +
        '}';
  }
}
