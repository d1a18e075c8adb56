package animation.timing;

/**
 * 描述图片帧的时间轴。
 */
public interface FrameTimeline {
    /**
     * 获取动画总持续时间。
     *
     * @return 动画总持续时间，单位：毫秒。
     */
    long getDuration();

    /**
     * 获取指定帧的开始时间。
     *
     * @param frameIndex 帧索引。
     * @return 指定帧的开始时间，单位：毫秒。
     */
    long getFrameStartMs(int frameIndex);

    /**
     * 获取下一帧开始的时间。
     *
     * @param timeMs 当前时间，单位：毫秒。
     * @return 下一帧开始的时间，单位：毫秒；动画已结束时返回-1。
     */
    long getTimeToNextFrame(long timeMs);

    /**
     * 获取当前时间对应的帧索引。
     *
     * @param elapsedTimeMs 当前时间，单位：毫秒。
     * @param loopCount     循环次数。
     * @return 当前时间对应的帧索引。
     */
    int getFrameIndex(long elapsedTimeMs, long loopCount);
}
