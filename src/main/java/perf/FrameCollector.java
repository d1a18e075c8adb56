/*
 * Accumulates frame timing statistics into a FrameProfile from Android FrameMetrics, one
 * collectFrame call per rendered frame, and turns the resulting histograms back into percentile
 * frame times. collectFrame sums each pipeline stage and files the frame's total duration into a
 * fine histogram (frameCountBucket) or a 50 ms-step overflow histogram (slowFrameCountBucket). For
 * frames of 16.6 ms or more it also classifies severity and counts which stage overran. bucketToMs
 * inverts the fine bucket index so percentileFrameTime can walk both histograms from slowest to
 * fastest. The profile is mutated in place without locking.
 */
package perf;

import android.os.Build;
import android.os.SystemClock;
import android.view.FrameMetrics;

import timing.FrameTimeEstimator;

public final class FrameCollector {

    /**
     * Maps a fine histogram index back to the lowest frame time in ms that lands in it, undoing
     * the halving collectFrame applies above 32 and 48 ms: index 0 gives 5, 27 gives 32, 35 gives
     * 48, and 36 gives 53 (41, then 50 after doubling past 32, then 53 past 48).
     */
    public static int bucketToMs(int bucket) {
        int ms = 5 + bucket;
        if (ms > 32) ms += ms - 32;
        if (ms > 48) ms += (ms - 48) + 1;
        return ms;
    }

    public static int percentileFrameTime(FrameProfile stats, int percentile) {
        // Number of frames slower than the requested percentile; e.g. 200 frames at percentile 90
        // leaves 20 frames to walk past, starting from the slowest bucket.
        int frameCountAbove = stats.frames - percentile * stats.frames / 100;
        for (int i = stats.profileData.slowFrameCountBucket.size() - 1; i >= 0; i--) {
            frameCountAbove -= stats.profileData.slowFrameCountBucket.get(i);
            if (frameCountAbove <= 0) {
                // Slow buckets start at 150 ms and step by 50 ms, so index 2 reports 250 ms, the
                // bucket's lower bound.
                return i * 50 + 150;
            }
        }
        for (int i = stats.profileData.frameCountBucket.size() - 1; i >= 0; i--) {
            frameCountAbove -= stats.profileData.frameCountBucket.get(i);
            if (frameCountAbove <= 0) {
                return bucketToMs(i);
            }
        }
        // Reached only when the histograms hold fewer frames than the count computed above.
        return 0;
    }

    public static float nanosToMs(long nanos) {
        // Multiplies by 1e-6, so 16,600,000 ns becomes 16.6 ms.
        return (float) (nanos * 0.000001);
    }

    public static void collectFrame(FrameProfile stats, float frameInterval, FrameMetrics frameMetrics) {
        if (stats.frames == 0) {
            // Uses the calling thread's CPU time rather than wall time, so the 10-second marks
            // below advance only while this thread runs.
            stats.startTime = SystemClock.currentThreadTimeMillis();
        } else {
            long elapsed = SystemClock.currentThreadTimeMillis() - stats.startTime;
            // Appends at most one ratio per 10-second mark: the check fires in the first 100 ms
            // after each multiple of 10000, and the size comparison skips marks already recorded,
            // e.g. at 20050 ms with one entry a second is added.
            if (elapsed % 10000 < 100) {
                long expectedEntries = elapsed / 10000;
                if (stats.profileData.longFrameRatios.size() < expectedEntries) {
                    // durationSum counts vsync intervals spanned by all frames and frameSamples
                    // counts frames, so the ratio is the share of intervals beyond one per frame;
                    // 10 frames spanning 14 intervals give 4/14.
                    double rate = (stats.durationSum - stats.frameSamples) * 1.0 / stats.durationSum;
                    stats.profileData.longFrameRatios.add(rate);
                }
            }
        }

        // The latest interval overwrites the stored one.
        stats.frameInterval = frameInterval;
        stats.frames++;
        stats.inputDuration += FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.INPUT_HANDLING_DURATION);
        stats.animationDuration += FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.ANIMATION_DURATION);
        stats.layoutDuration += FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.LAYOUT_MEASURE_DURATION);
        stats.drawDuration += FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.DRAW_DURATION);
        stats.syncDuration += FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.SYNC_DURATION);
        stats.commandDuration += FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.COMMAND_ISSUE_DURATION);
        stats.swapDuration += FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.SWAP_BUFFERS_DURATION);
        stats.unknownDelayDuration += FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.UNKNOWN_DELAY_DURATION);

        // Bucket index: 1 ms steps up to 32 ms, coarser steps above
        float totalMs = nanosToMs(frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION));
        int bucket = (int) totalMs;
        // Frames of 5 ms or less get mask 0, which forces their index to 0 below; e.g. 12.3 ms
        // truncates to 12 and lands at index 7.
        int mask = bucket > 5 ? Integer.MAX_VALUE : 0;
        if (bucket > 48) bucket = (bucket - 48) / 2 + 48;
        if (bucket > 32) bucket = (bucket - 32) / 2 + 32;
        int bucketIndex = (bucket - 5) & mask;

        stats.frameSamples++;
        // Rounds each frame up to whole intervals, so 40 ms at a 16.67 ms interval adds 3.
        stats.durationSum += (long) Math.ceil((double) totalMs / frameInterval);

        // Keeps a sliding window of the last three frame totals, the current one included.
        if (stats.profileData.recentFrameTimes.size() >= 3) {
            stats.profileData.recentFrameTimes.remove(0);
        }
        stats.profileData.recentFrameTimes.add(totalMs);

        // Frames under 16.6 ms are only counted in the histogram; severity, overflow buckets and
        // stage counters below apply to slower frames only.
        if (totalMs < 16.6F) {
            if (bucketIndex < stats.profileData.frameCountBucket.size()) {
                stats.profileData.frameCountBucket.set(bucketIndex, stats.profileData.frameCountBucket.get(bucketIndex) + 1);
            }
            return;
        }

        double avgRecentFrameTime = 0.0;
        // With fewer than three samples the average stays 0, so the twice-average test below
        // always passes.
        if (stats.profileData.recentFrameTimes.size() >= 3) {
            double sum = 0.0;
            int count = 0;
            for (Float time : stats.profileData.recentFrameTimes) {
                sum += time;
                count += 1;
            }
            if (count == 0) {
                avgRecentFrameTime = Double.NaN;
            } else {
                avgRecentFrameTime = sum / count;
            }
        }

        // Classify the frame by its total duration in nanoseconds
        int severity = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            long totalNanos = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
            // Only frames at least twice the recent average are classified; e.g. recent times of
            // 16, 17 and 40 ms average about 24.3, and 40 is under 48.7, so that frame keeps
            // severity 0.
            if (!(nanosToMs(totalNanos) < 2 * avgRecentFrameTime)) {
                // The ranges share 84 ms; the first branch wins there, so exactly 84 ms counts as
                // severity 3.
                if (16600000L <= totalNanos && totalNanos <= 84000000L) {
                    severity = 3;
                } else if (84000000L <= totalNanos && totalNanos <= 233000000L) {
                    severity = 1;
                } else if (totalNanos > 233000000L) {
                    severity = 2;
                }
            }
        }

        // Severity 3 counts as slow, 1 as jank and 2 as frozen; 0 updates none of these totals.
        switch (severity) {
            case 1:
                stats.jankCount += 1;
                stats.jankTotal += totalMs;
                break;
            case 2:
                stats.frozenCount += 1;
                stats.frozenTotal += totalMs;
                break;
            case 3:
                stats.slowCount += 1;
                stats.slowTotal += totalMs;
                break;
        }

        if (bucketIndex <= stats.profileData.frameCountBucket.size() - 1) {
            stats.profileData.frameCountBucket.set(bucketIndex, stats.profileData.frameCountBucket.get(bucketIndex) + 1);
        } else {
            // Frames past the fine histogram go to 50 ms buckets from 150 ms, clamped at both
            // ends: 260 ms gives index 2, while anything under 200 ms, including values under 150
            // that yield a negative or zero index, lands in index 0.
            int slowIndex = (int) ((totalMs - 150) / 50);
            int maxIndex = stats.profileData.slowFrameCountBucket.size() - 1;
            if (slowIndex > maxIndex) slowIndex = maxIndex;
            if (slowIndex <= 0) slowIndex = 0;
            stats.profileData.slowFrameCountBucket.set(slowIndex, stats.profileData.slowFrameCountBucket.get(slowIndex) + 1);
        }

        stats.frameTotal++;
        // Before API 26 both timestamps are 0, so the delay is 0 and vsyncDelays is never
        // incremented.
        float intendedVsync = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.INTENDED_VSYNC_TIMESTAMP) : 0;
        float vsync = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.VSYNC_TIMESTAMP) : 0;
        float vsyncDelay = vsync - intendedVsync;

        // The counters below compare stage times with the frame interval; here, a start more than
        // one interval late and input handling above 1.5 intervals.
        if (vsyncDelay > 1.0F * frameInterval) stats.vsyncDelays++;
        if (FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.INPUT_HANDLING_DURATION) > 1.5F * frameInterval) stats.longFrames++;

        float prepareTime = FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.ANIMATION_DURATION) +
                FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.LAYOUT_MEASURE_DURATION) +
                FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.DRAW_DURATION);
        // Animation, layout and draw together above half an interval.
        if (prepareTime > 0.5F * frameInterval) stats.halfDrops++;

        float scheduleOverhead = FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.SYNC_DURATION) +
                FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.COMMAND_ISSUE_DURATION);
        // Sync plus command issue above 20% of an interval counts toward heavyDrops; swap above
        // half an interval counts toward halfSlow.
        if (scheduleOverhead > frameInterval * 0.2F) stats.heavyDrops++;
        if (FrameTimeEstimator.getMetricMs(frameMetrics, FrameMetrics.SWAP_BUFFERS_DURATION) > 0.5F * frameInterval) stats.halfSlow++;
    }
}
