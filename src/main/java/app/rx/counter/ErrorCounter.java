/*
 * Shared Consumer that counts errors: each accepted Throwable adds one to RxCounters.counter.
 */
package app.rx.counter;

import io.reactivex.functions.Consumer;

public final class ErrorCounter implements Consumer {
    public static final ErrorCounter INSTANCE = new ErrorCounter();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // A non-Throwable argument fails this cast with ClassCastException before the count
        // changes.
        Throwable e = (Throwable) obj;
        RxCounters.counter.incrementAndGet();
    }
}
