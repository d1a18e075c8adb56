/*
 * Keeps an event when a uniform draw in [0, 1) falls below the ratio: 0.25 keeps about one call in
 * four, 0 or less keeps none, and 1 or more skips the draw.
 */
package logutil;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Sampling by ratio: 1 keeps every event, 0 none.
 */
public final class Sampler {
    private Sampler() {
    }

    public static boolean isHit(float ratio) {
        return ratio >= 1.0f || (ratio > 0.0f && ThreadLocalRandom.current().nextFloat() < ratio);
    }

    public static boolean isDropped(float ratio) {
        return !isHit(ratio);
    }
}
