package apm;

/**
 * One performance metric's switch for a game (cpu, fps, mem, jank or js error): how it is sampled
 * and reported, read from the game's perf flag config.
 */
public class ApmMetric {
    public int jankType;
    public int samplingRate;
    public int max;
    public int ratio;
    public int interval;
    public int startAt;
    public int period;

    /** The metric as it is stored in a perf config. */
    public ApmMetric getValue() {
        return this;
    }

    /** A metric is on when it is sampled at all. */
    public boolean isEnabled() {
        return samplingRate > 0;
    }
}
