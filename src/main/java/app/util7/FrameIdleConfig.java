package app.util7;

/**
 * When frame watching counts as idle: minFastFrames frames in a row shorter than fastFrameNanos,
 * or maxFrames frames in all.
 */
public final class FrameIdleConfig {
    public final int minFastFrames;
    public final int maxFrames;
    public final long fastFrameNanos;

    public FrameIdleConfig(int minFastFrames, int maxFrames, long fastFrameNanos) {
        this.minFastFrames = minFastFrames;
        this.maxFrames = maxFrames;
        this.fastFrameNanos = fastFrameNanos;
    }

    @Override
    public String toString() {
        return "FrameIdleConfig{minFastFrames=" + minFastFrames + ", maxFrames=" + maxFrames
                + ", fastFrameNanos=" + fastFrameNanos + "}";
    }
}
