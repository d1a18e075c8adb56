/*
 * Owns the CPU, FPS/jank and memory monitor items and a dedicated HandlerThread whose handler
 * drives their timed messages. mFlag is the foreground switch: onBackground and onForeground flip
 * it with compareAndSet and pass the call on to each item only on a real change. Each start method
 * enables its item, returns early if it was already enabled, sets an interval of at least 500 ms,
 * and posts the first message only while in the foreground. release stops every monitor, then
 * queues message 10000 on the handler after 500 ms.
 */
package com.ralnetra.engine.apm;

import android.os.Handler;
import android.os.HandlerThread;

import com.ralnetra.engine.internal.FrogLog;
import com.ralnetra.engine.view.FrogRender;
import com.kwai.performance.overhead.battery.monitor.CpuSampler;
import com.kwai.performance.overhead.battery.monitor.CpuSamplerDefaults;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Frog Engine FPS,JANK,CPU,MEMORY 监控
 * <br><br>
 * mHandlerThread 处理监控与上报
 */
public class FrogApmHelper implements IFrogApm {
    /**
     * 总开关
     */
    public final AtomicBoolean mFlag = new AtomicBoolean(true);
    /**
     * FPS 监控子项
     */
    public final ApmFpsMsg mFpsItem;
    /**
     * 独占HandlerThread
     */
    public final HandlerThread mHandlerThread;
    /**
     * 监控定时器
     */
    public final Handler mHandler;

    /**
     * Render
     */
    private final FrogRender mFrogRender;

    /**
     * 是否支持CPU参数采集
     */
    public final boolean SUPPORT_CPU_MONITOR;

    public final ApmBaseMsg mCpuMsg;


    public final ApmBaseMsg mMemItem;


    public FrogApmHelper(FrogRender render, boolean isForeground) {
        mFrogRender = render;

        // Must be assigned before ApmCpuMsg is built, because its constructor reads this field.
        SUPPORT_CPU_MONITOR = CpuSampler.isSupported();
        if (SUPPORT_CPU_MONITOR) {
            CpuSampler.setTimeDiffThreshold(CpuSamplerDefaults.TIME_DIFF_THRESHOLD_DEFAULT);
        }
        FrogLog.d("FrogApm", "SUPPORT_CPU_MONITOR " + SUPPORT_CPU_MONITOR);

        mCpuMsg = new ApmCpuMsg(this);
        // FPS监控
        mFpsItem = new ApmFpsMsg(this);

        mMemItem = new ApmMemMsg(this, render.getLaunchPss());

        // Initial foreground state comes from the caller; while false, the start methods post
        // nothing.
        mFlag.set(isForeground);

        // 启动监控
        mHandlerThread = new HandlerThread("FrogApm");
        // The thread must be started before getLooper can supply a looper for the handler.
        mHandlerThread.start();
        mHandler = new ApmMsgHandler(this, mHandlerThread.getLooper());
    }


    /**
     * 获取FrogRender对象
     *
     * @return FrogRender
     */
    public FrogRender getRender() {
        return mFrogRender;
    }


    public void onBackground() {
        //标记关闭
        if (!mFlag.compareAndSet(true, false)) {
            return;
        }

        FrogLog.d("FrogApm", "onBackground");

        mCpuMsg.onBackground();

        mFpsItem.onBackground();

        mMemItem.onBackground();
    }

    public void onDrawFrame() {
        // Jank events are stamped with the current play duration of the surface view.
        mFpsItem.onDrawFrame(playDur());
    }


    public void onForeground() {
        if (!mFlag.compareAndSet(false, true)) {
            return;
        }
        FrogLog.d("FrogApm", "onForeground");

        mCpuMsg.onForeground();

        mFpsItem.onForeground();

        mMemItem.onForeground();
    }

    public long playDur() {
        return mFrogRender.getSurfaceView().getPlayDuration();
    }

    /**
     * 发送定时器消息
     */
    public void postMsg(int what, long delay) {
        // Removing first leaves at most one pending message per what, so posting again reschedules
        // it instead of adding a second one.
        mHandler.removeMessages(what);
        mHandler.sendEmptyMessageDelayed(what, delay);
    }

    /**
     * 销毁FrogApm监控
     */
    public void release() {
        FrogLog.d("FrogApm", "release()");

        // Stopping every monitor first clears its pending messages and sends the jank stop event
        // before the final message is queued.
        stopCPUMonitor();
        stopFPSMonitor();
        stopJankMonitor();
        stopMemoryMonitor();

        // 销毁 HandlerThread , 这个release 需要在异步线程释放
        mHandler.sendEmptyMessageDelayed(10000, 500L);
    }

    /**
     * 删除对应的消息
     *
     * @param what what
     */
    public void removeMsg(int what) {
        mHandler.removeMessages(what);
    }

    @Override
    public void startCPUMonitor(long interval) {
        // When setFlag reports no change the monitor is already running, and its interval and
        // message stay as they are.
        if (!mCpuMsg.setFlag(true)) {
            return;
        }
        //轮训间隔不能小于等于0
        mCpuMsg.setInterval(Math.max(interval, 500L));
        // The interval has just been clamped to at least 500 ms, e.g. a request of 100 becomes
        // 500.
        FrogLog.d("FrogApm", "startCPUMonitor:" + mFlag.get() + " " + mCpuMsg.getInterval());
        // In the background nothing is posted here.
        if (mFlag.get()) {
            mCpuMsg.postMsg();
        }
    }

    @Override
    public void startFPSMonitor(long interval) {
        if (!mFpsItem.setFlag(true)) {
            return;
        }

        // Turns on draw-call collection in the render, which report reads through getDrawCall.
        mFrogRender.setDrawCallFlag(true);

        //轮训间隔不能小于等于0
        mFpsItem.setInterval(Math.max(interval, 500L));
        FrogLog.d("FrogApm", "startFPSMonitor:" + mFlag.get() + " " + mFpsItem.getInterval());
        if (mFlag.get()) {
            mFpsItem.postMsg();
        }
    }

    @Override
    public void startJankMonitor(@KSFrogJankLevel int level) {
        FrogLog.d("FrogApm", "startJankMonitor:" + level);
        // The current play duration becomes the start point for the stop event's duration.
        mFpsItem.setJankLevel(level, playDur());
    }

    @Override
    public void startMemoryMonitor(long interval) {
        if (!mMemItem.setFlag(true)) {
            return;
        }
        //轮训间隔不能小于等于0
        mMemItem.setInterval(Math.max(interval, 500L));
        FrogLog.d("FrogApm", "startMemoryMonitor:" + mFlag.get() + " " + mMemItem.getInterval());
        if (mFlag.get()) {
            mMemItem.postMsg();
        }
    }

    @Override
    public void stopCPUMonitor() {
        if (!mCpuMsg.setFlag(false)) {
            return;
        }
        FrogLog.d("FrogApm", "stopCPUMonitor");
        mCpuMsg.removeMsg();
    }

    @Override
    public void stopFPSMonitor() {
        if (!mFpsItem.setFlag(false)) {
            return;
        }

        FrogLog.d("FrogApm", "stopFPSMonitor");

        // Draw-call collection is turned off only when FPS monitoring really changes state.
        mFrogRender.setDrawCallFlag(false);

        mFpsItem.removeMsg();
    }

    @Override
    public void stopJankMonitor() {
        // Level 4 turns jank monitoring off; the stop event is sent only if it was active.
        FrogLog.d("FrogApm", "stopJankMonitor");
        // 4 表示关闭卡顿监控
        mFpsItem.setJankLevel(4, playDur());
    }

    @Override
    public void stopMemoryMonitor() {
        if (!mMemItem.setFlag(false)) {
            return;
        }
        FrogLog.d("FrogApm", "stopMemoryMonitor");
        mMemItem.removeMsg();
    }


}
