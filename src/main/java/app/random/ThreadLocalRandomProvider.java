/*
 * Supplies Kotlin random numbers from the calling thread's ThreadLocalRandom, so one instance can
 * be shared by many threads without sharing a generator; getImpl feeds the base class, while the
 * ranged overrides call ThreadLocalRandom directly.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.connection.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

/**
 * Random that delegates to the current thread's {@link ThreadLocalRandom}.
 */
public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {

    public ThreadLocalRandomProvider() {
        super();
    }

    @Override
    public Random getImpl() {
        Random threadLocalRandom;
    		// Looked up on each call, not cached, because a cached generator would belong to
    		// whichever thread called first.
    		threadLocalRandom = ThreadLocalRandom.current();
    		Intrinsics.checkNotNullExpressionValue(threadLocalRandom, "ThreadLocalRandom.current()");
        return threadLocalRandom;
    }

    @Override
    public double nextDouble(final double bound) {
        return ThreadLocalRandom.current().nextDouble(bound);
    }

    @Override
    public int nextInt(final int origin, final int bound) {
        // Yields origin inclusive to bound exclusive, e.g. (3, 7) gives 3 to 6; origin not below
        // bound throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public long nextLong(final long bound) {
        return ThreadLocalRandom.current().nextLong(bound);
    }

    @Override
    public long nextLong(final long origin, final long bound) {
        return ThreadLocalRandom.current().nextLong(origin, bound);
    }
}
