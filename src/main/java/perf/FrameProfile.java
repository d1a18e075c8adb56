/*
 * Mutable accumulator that FrameCollector.collectFrame fills and percentileFrameTime reads. It
 * holds running stage durations, counts by severity and overrun type, fixed-size frame-time
 * histograms, and the list of long-frame ratios, one per 10 s window.
 */
package perf;

import java.util.ArrayList;
import java.util.HashMap;

public final class FrameProfile {
    public long startTime;
    /**
     * Frames that reached bucketing. durationSum adds up the vsync intervals each frame spanned,
     * rounded up.
     */
    public long frameSamples;
    public long durationSum;
    /**
     * Counts every collected frame and is the base for percentiles. A value of 0 marks the first
     * call.
     */
    public int frames;

    public float inputDuration;
    public float animationDuration;
    public float layoutDuration;
    public float drawDuration;
    public float syncDuration;
    public float commandDuration;
    public float swapDuration;
    public float unknownDelayDuration;

    public int vsyncDelays;
    public int longFrames;
    public int halfDrops;
    public int heavyDrops;
    public int halfSlow;

    public float frameInterval;
    public int jankCount;
    public float jankTotal;
    public int frozenCount;
    public float frozenTotal;
    public int slowCount;
    public float slowTotal;
    /**
     * Counts only frames of 16.6 ms or more.
     */
    public int frameTotal;
    public double ratio;

    public FrameValue layoutStats;
    public FrameValue dispatchStats;
    public FrameValue drawStats;
    public FrameValue syncStats;

    public HashMap<String, Integer> counters = new HashMap<>();
    public FrameBuckets profileData = new FrameBuckets();

    public static final class FrameValue {
        public double value;
    }

    public static final class FrameBuckets {
        public ArrayList<Integer> frameCountBucket;
        public ArrayList<Integer> slowFrameCountBucket;
        public ArrayList<Float> recentFrameTimes;
        public ArrayList<Double> longFrameRatios;

        public FrameBuckets() {
            // 57 fine buckets match bucketToMs indexes 0–56, and 97 slow buckets cover 50 ms steps
            // from 150 ms. Both are pre-filled with zeros so set() by index works.
            frameCountBucket = new ArrayList<>(57);
            slowFrameCountBucket = new ArrayList<>(97);
            recentFrameTimes = new ArrayList<>();
            longFrameRatios = new ArrayList<>();

            for (int i = 0; i < 57; i++) frameCountBucket.add(0);
            for (int i = 0; i < 97; i++) slowFrameCountBucket.add(0);
        }
    }
}
