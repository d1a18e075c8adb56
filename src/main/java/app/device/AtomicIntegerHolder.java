/*
 * Holds a shared counter, null until IntegerConsumer first stores a value.
 */
package app.device;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerHolder {

    public static volatile AtomicInteger counter = null;
}
