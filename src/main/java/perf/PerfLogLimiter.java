package perf;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Caps the performance logs a game sends to the main process: at most maxCount in each window of
 * five seconds, one limiter shared by every game.
 */
public final class PerfLogLimiter {
    public static volatile PerfLogLimiter instance;

    public final RateWindow rateWindow = new RateWindow();

    /** The current window: when it began, how many logs came in it, and how many may pass. */
    public static final class RateWindow {
        public long windowStart;
        public final AtomicInteger counter = new AtomicInteger();
        public int maxCount = 10;
    }
}
