/*
 * Maps playback time onto frame indices for an animation that plays its frames once in order and
 * then repeats from the first. The summed frame durations are cached as one cycle.
 * getTimeToNextFrame and getFrameIndex first check the loop limit, then reduce the time modulo
 * that cycle and scan cumulative frame end times.
 */
package animation.timing;

import app.animation2.AnimationInfo;

/**
 * 图片时间轴处理类。
 */
public class LinearFrameTimeline implements FrameTimeline {

    // 动画信息接口
    public final AnimationInfo animation;

    // 动画总持续时间
    public long totalDuration = -1;

    /**
     * 构造函数。
     *
     * @param animation 动画信息接口。
     */
    public LinearFrameTimeline(AnimationInfo animation) {
        this.animation = animation;
    }

    /**
     * 获取动画总持续时间。
     *
     * @return 动画总持续时间。
     */
    @Override
    public long getDuration() {
        // -1 marks a total not yet computed; the sum is made on the first call and reused after
        // that.
        if (totalDuration != -1) {
            return totalDuration;
        }

        // 计算总持续时间
        totalDuration = 0;
        for (int i = 0, n = animation.getFrameCount(); i < n; i++) {
            totalDuration += animation.getFrameDurationMs(i);
        }

        return totalDuration;
    }

    /**
     * 获取指定帧的开始时间。
     *
     * @param frameIndex 帧索引。
     * @return 帧开始时间。
     */
    @Override
    public long getFrameStartMs(int frameIndex) {
        long frameStartMs = 0;
        for (int i = 0; i < frameIndex; i++) {
            frameStartMs += animation.getFrameDurationMs(i);
        }
        return frameStartMs;
    }

    /**
     * 获取下一帧开始的时间。
     *
     * @param timeMs 当前时间。
     * @return 下一帧开始的时间；动画已结束时返回-1。
     */
    @Override
    public long getTimeToNextFrame(long timeMs) {
        final long duration = getDuration();
        if (duration == 0) {
            return -1;
        }
        // A loop count of 0 means no limit.
        if (animation.getLoopCount() != 0 &&
                timeMs / getDuration() >= animation.getLoopCount()) {
            return -1;
        }

        long frameStartMs = 0;
        final long  elapsedTimeMs = timeMs % duration;
        // The empty loop stops at the first frame that ends after the offset: three 100 ms frames
        // at time 1250 give offset 50, stop at 100, and return 100 − 50 + 1250 = 1300.
        for (int i = 0, n = animation.getFrameCount(); i < n && frameStartMs <= elapsedTimeMs;
             frameStartMs += animation.getFrameDurationMs(i), i++) {
            // skip
        }
        return frameStartMs - elapsedTimeMs + timeMs;
    }

    /**
     * 根据当前时间寻找当前帧索引。
     *
     * @param timeMs 当前时间。
     * @return 当前帧索引。
     */
    public int findFrameIndex(long timeMs) {
        long frameStartMs = 0;
        for (int i = 0, n = animation.getFrameCount(); i < n; i++) {
            frameStartMs += animation.getFrameDurationMs(i);
            if (timeMs < frameStartMs) {
                return i;
            }
        }
        // Reached only when the time is not before the last frame's end, e.g. when every frame
        // lasts 0 ms.
        return 0;
    }

    /**
     * 获取指定时间和循环次数的帧索引。
     *
     * @param timeMs    当前时间。
     * @param loopIndex 循环次数。
     * @return 帧索引。
     */
    @Override
    public int getFrameIndex(long timeMs, long loopIndex) {
        final long duration = getDuration();
        if (duration == 0) {
            return findFrameIndex(0);
        }
        if (animation.getLoopCount() != 0 &&
                timeMs / duration >= animation.getLoopCount()) {
            return -1;
        }
        return findFrameIndex(timeMs % duration);
    }
}
