package app.rx.counter;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

public class RxCounters {
    public static final AtomicInteger counter;
    public static final Action incrementAction;
    public static final Consumer<Throwable> errorConsumer;

    static {
        // This local counter is the same instance as the public one, so the action's increments
        // show in counter.
        AtomicInteger atomicInteger = new AtomicInteger(0);
        counter = atomicInteger;
        incrementAction = atomicInteger::incrementAndGet;
        // Errors bump the public counter through the shared consumer instance.
        errorConsumer = ErrorCounter.INSTANCE;
    }
}
