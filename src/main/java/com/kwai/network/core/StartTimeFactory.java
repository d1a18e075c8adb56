/*
 * Kotlin Lazy initializer that builds a XorWowRandom seeded from the current time in milliseconds.
 * It backs NetIdcManager's startTime Lazy.
 */
package com.kwai.network.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.random.XorWowRandom;

public final class StartTimeFactory extends Lambda<XorWowRandom> implements Function0<XorWowRandom> {
    public static final StartTimeFactory INSTANCE = new StartTimeFactory();

    public StartTimeFactory() {
        super(0);
    }

    @Override
    public XorWowRandom invoke() {
        long currentTimeMillis = System.currentTimeMillis();
        // The 64-bit time is split into its low and high 32 bits to form the two seed ints, so
        // every bit of the timestamp feeds the seed.
        return new XorWowRandom((int) currentTimeMillis, (int) (currentTimeMillis >> 32));
    }
}
