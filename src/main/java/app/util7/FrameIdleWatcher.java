/*
 * Watches Choreographer frames and runs a wrapped MessageQueue.IdleHandler once frames settle.
 * Each frame measures the gap since the previous one, counts consecutive frames faster than the
 * configured limit and counts all frames since the last trigger. When either count reaches its
 * bound, both reset and the handler runs; watching continues while it returns true.
 */
package app.util7;

import android.os.MessageQueue;
import android.view.Choreographer;

import java.util.Objects;

/**
 * Watcher是监听，frame是一帧，Idle空闲
 */
public final class FrameIdleWatcher extends IdleController implements Choreographer.FrameCallback {

    public final MessageQueue.IdleHandler idleHandler;
    public final FrameIdleConfig config;
    /**
     * Starts at zero, so the first gap is measured against zero rather than a real previous frame.
     */
    public long lastFrameNanos;
    public int consecutiveFastFrames;
    public int frameCounter;

    public FrameIdleWatcher(MessageQueue.IdleHandler idleHandler, FrameIdleConfig config) {
        super(1);
        this.idleHandler = idleHandler;
        this.config = config;
    }

    @Override
    public void rescheduleFrames() {
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void scheduleFrames() {
        Objects.toString(config);
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public boolean queueIdle() {
        return idleHandler != null && idleHandler.queueIdle();
    }

    // 每帧回调一次
    @Override
    public void doFrame(long frameTimeNanos) {
        // 计算帧耗时
        long frameTime = frameTimeNanos - lastFrameNanos;
        // 判断帧是否为"快速"
        if (frameTime < config.fastFrameNanos) {
            // For example, with a 20 ms limit and a minimum of three, gaps of 16, 17 and 16 ms
            // trigger the handler; one 25 ms gap in between restarts the run.
            consecutiveFastFrames++;
        } else {
            consecutiveFastFrames = 0;
        }
        // 记录本次帧时间
        lastFrameNanos = frameTimeNanos;
        // 帧自增
        frameCounter++;
        // 判断是否触发空闲
        if (consecutiveFastFrames >= config.minFastFrames || frameCounter >= config.maxFrames) {
            // 重置
            reset();
            // A null wrapped handler counts as returning false, so the callback is removed and
            // watching ends.
            if (queueIdle()) {
                // 返回true时继续监听帧
                rescheduleFrames();
            } else {
                // 否则取消帧回调
                Choreographer.getInstance().removeFrameCallback(this);
            }
        } else {
            // 等待下一帧
            rescheduleFrames();
        }
    }

    private void reset() {
        frameCounter = 0;
        consecutiveFastFrames = 0;
    }

}
