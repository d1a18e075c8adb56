/*
 * Maps elapsed time onto a ping-pong frame order that runs from 0 up to the last frame and back
 * down to 1, then repeats. getDuration caches the length of one cycle. getTimeToNextFrame and
 * getFrameIndex reduce the time modulo that length, return -1 once a nonzero loop count is used
 * up, and walk the frame durations in bounce order. findFrameIndex also writes the shared
 * isReversing field as it walks.
 */
package animation.timing;

import app.animation2.AnimationInfo;

/**
 * 这个类定义了一个动画时间轴，动画帧是从第一帧播到最后一帧，再从最后一帧回播到第一帧，依次循环。
 * 动画持续时间中，第一帧和最后一帧各计一次，其余帧各计两次。
 */
public class BounceFrameTimeline implements FrameTimeline {

    /**
     * 当前动画信息
     */
    public final AnimationInfo animation;
    /**
     * 总动画持续时间
     */
    public long totalDuration = -1;
    /**
     * 是否正在回播
     */
    public volatile boolean isReversing;

    /**
     * 构造函数
     *
     * @param animation 动画信息
     */
    public BounceFrameTimeline(AnimationInfo animation) {
        this.animation = animation;
    }

    @Override
    public long getDuration() {
        // -1 means not yet computed, and after that the total stays cached. Three frames of 100 ms
        // give 100+200+100 = 400.
        if (totalDuration != -1) {
            return totalDuration;
        }
        totalDuration = 0;
        int frameCount = animation.getFrameCount();
        for (int i = 0; i < frameCount; i++) {
            if (i != frameCount - 1 && i != 0) { // 除去第一帧和最后一帧
                // 如：动画帧数为5，即0，1，2，3，4，那么在播放动画时，每帧持续时间都乘以2.
                totalDuration += animation.getFrameDurationMs(i) * 2L;
            } else { // 如：动画帧数为5，即0，1，2，3，4，那么第一帧和最后一帧持续时间只要加1次
                totalDuration += animation.getFrameDurationMs(i);
            }
        }
        return totalDuration;
    }

    @Override
    public long getFrameStartMs(int frameIndex) {
        // Sums the forward pass only, frames 0 to frameIndex-1.
        long frameStartMs = 0;
        for (int i = 0; i < frameIndex; i++) {
            frameStartMs += animation.getFrameDurationMs(i);
        }
        return frameStartMs;
    }

    @Override
    public long getTimeToNextFrame(long timeMs) {
        final long duration = getDuration();
        if (duration == 0) {
            return -1;
        }
        // A loop count of 0 means no limit.
        if (animation.getLoopCount() != 0
                && timeMs / getDuration() >= animation.getLoopCount()) {
            return -1;
        }
        long frameStartMs = 0; // 当前帧的起始时间
        final long elapsedTimeMs = timeMs % duration; // 当前时间在总持续时间内的偏移量
        int frameCount = animation.getFrameCount();  // 动画帧数

        // 将 isReversing 变量定义到循环外部
        boolean isReversing = false;

        // 循环遍历动画帧
        int i = 0;
        // Three frames of 100 ms with elapsed 150: the walk passes frame 0 (end 100) and frame 1
        // (end 200), stops, and returns timeMs + 50.
        while (frameStartMs <= elapsedTimeMs) {
            frameStartMs += animation.getFrameDurationMs(i);
            if (i <= 0) {
                isReversing = false;
            } else if (i >= frameCount - 1) {
                isReversing = true;
            }
            if (isReversing) {
                i--;
            } else {
                i++;
            }
        }
        return frameStartMs - elapsedTimeMs + timeMs;
    }

    /**
     * 寻找当前时间对应的帧索引
     *
     * @param timeMs 要寻找对应帧索引的时间
     * @return 时间对应的帧索引
     */
    public int findFrameIndex(long timeMs) {
        long frameStartMs = 0;
        // Ends only when timeMs is under one cycle, which getFrameIndex ensures. By the time of
        // the return, i has already stepped past the matched frame, so +1 or -1 undoes that step:
        // with 100 ms frames, 250 gives frame 2 and 350 gives frame 1.
        for (int i = 0; ; ) {
            frameStartMs += animation.getFrameDurationMs(i);
            if (i >= animation.getFrameCount() - 1) {
                isReversing = true;
            }
            if (i <= 0) {
                isReversing = false;
            }
            if (isReversing) {
                i--;
            } else {
                i++;
            }
            if (timeMs < frameStartMs) {
                return isReversing ? i + 1 : i - 1;
            }
        }
    }

    @Override
    public int getFrameIndex(long timeMs, long loopIndex) {
        final long duration = getDuration();
        // A zero-length cycle shows frame 0, which also avoids dividing by zero.
        if (duration == 0) {
            return 0;
        } else {
            if (animation.getLoopCount() != 0
                    && timeMs / duration >= animation.getLoopCount()) {
                return -1;
            }
            return findFrameIndex(timeMs % duration);
        }
    }

}
