package tracing;

/**
 * The ANR monitor: its check thread reports how late each sampling round ran to the diagnosis
 * target, which keeps the count, the longest and the total delay.
 */
public class AnrMonitor {
    public final Diagnosis diagnosis = new Diagnosis();

    /** What the monitor diagnoses from its samples. */
    public static class Diagnosis {
        public final DelayStat target = new DelayStat();
    }

    /** Delays of the sampling rounds, in ms. */
    public static class DelayStat {
        public long count;
        public long maxDelay;
        public long totalDelay;

        public synchronized void update(long delay) {
            count++;
            totalDelay += delay;
            if (delay > maxDelay) {
                maxDelay = delay;
            }
        }
    }
}
