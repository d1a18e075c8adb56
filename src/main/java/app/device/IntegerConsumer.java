/*
 * Stores each Integer it accepts in the shared AtomicIntegerHolder counter, creating the counter
 * on first use.
 */
package app.device;

import java.util.concurrent.atomic.AtomicInteger;

public final class IntegerConsumer implements androidx.core.util.Consumer {
    public static final IntegerConsumer instance = new IntegerConsumer();

    @Override
    public final void accept(Object value) {
        // A null value throws NullPointerException when set() unboxes it.
        Integer it = (Integer) value;
        if (AtomicIntegerHolder.counter == null) {
            AtomicIntegerHolder.counter = new AtomicInteger(-1);
        }

        AtomicIntegerHolder.counter.set(it);
    }
}
