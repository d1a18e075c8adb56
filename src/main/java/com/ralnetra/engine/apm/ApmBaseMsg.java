/*
 * Base class for one periodic monitor item: it posts a delayed message under its own msgWhat() id
 * through FrogApmHelper, and the helper's handler thread calls report() and then posts the next
 * one. mFlag gates all posting. mPostTs and mIntervalRemain track a pending message's delay. On
 * background the time already waited is subtracted, and on foreground only the rest of the delay
 * is posted.
 */
package com.ralnetra.engine.apm;

import android.os.SystemClock;

import com.ralnetra.engine.internal.FrogLog;
import com.ralnetra.engine.view.FrogRender;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 子监控项
 */
public abstract class ApmBaseMsg {

    public final String TAG = "FrogApmMsg";

    private final FrogApmHelper mHelper;

    /**
     * 是否通过开关
     */
    private final AtomicBoolean mFlag = new AtomicBoolean(false);

    /**
     * 记录消息发送时刻,用于计算切后台的时间
     */
    private final AtomicLong mPostTs = new AtomicLong(0L);

    /**
     * 轮训间隔
     */
    private long mInterval;

    /**
     * 记录剩余的,在下次切到前台时,使用
     */
    private final AtomicLong mIntervalRemain = new AtomicLong(0L);

    public ApmBaseMsg(FrogApmHelper frogApmHelper) {
        mHelper = frogApmHelper;
    }

    /**
     * float 无穷大/nan 处理
     *
     * @param value value
     * @return value
     */
    public static float clampFinite(float value) {
        // NaN maps to 0 and both infinities map to Float.MAX_VALUE, so clampFinite(-Infinity)
        // returns positive MAX_VALUE.
        if (Float.isNaN(value)) {
            return 0;
        }
        if (Float.isInfinite(value)) {
            return Float.MAX_VALUE;
        }
        return value;
    }

    /**
     * Records the delay as the remaining budget and the post time, so onBackground can work out
     * how much of the delay is left; it posts nothing while the flag is off.
     */
    private void postMsg(long delay) {
        if (!getFlag()) {
            return;
        }
        mIntervalRemain.set(delay);
        mPostTs.set(SystemClock.elapsedRealtime());
        mHelper.postMsg(msgWhat(), delay);
    }

    public boolean getFlag() {
        return mFlag.get();
    }

    public long getInterval() {
        return mInterval;
    }

    public FrogRender getRender() {
        return mHelper.getRender();
    }

    /**
     * The id must match a case in ApmMsgHandler and stay unique per item, because postMsg and
     * removeMsg replace or drop messages by this id.
     */
    public abstract int msgWhat();

    public void onBackground() {
        if (!getFlag()) {
            return;
        }
        // report消息 ， 切后台时，还在当前线程执行，停止下一个消息即可。
        // 并记录已经消耗的时间，切前台时，继续发送剩余的消息；
        long ts = mPostTs.getAndSet(0);
        if (ts > 0) {
            long remain = mIntervalRemain.addAndGet(-(SystemClock.elapsedRealtime() - ts));
            FrogLog.d(TAG, "onBackground:" + remain + "/" + mInterval);
        }
        removeMsg();
    }

    /**
     * Per-frame hook with no default work; only the FPS item overrides it.
     */
    public void onDrawFrame(long run) {

    }

    public void onForeground() {
        if (!getFlag()) {
            return;
        }
        long remain = mIntervalRemain.getAndSet(0);
        // A leftover such as 700 of 1000 is posted as-is; 0, a negative value or anything not
        // below the interval posts a full interval instead.
        if (remain > 0 && remain < mInterval) {
            postMsg(remain);
        } else {
            postMsg();
        }
    }


    public void postMsg() {
        postMsg(mInterval);
    }

    public void removeMsg() {
        // Clearing the post time stops a later onBackground from subtracting time for a message
        // that is no longer queued.
        mPostTs.set(0);
        mHelper.removeMsg(msgWhat());
    }

    public abstract void report(long run);

    /**
     * Returns true only when the value actually changes, so calling setFlag(true) twice returns
     * false the second time; callers rely on this to start or stop exactly once.
     */
    public boolean setFlag(boolean flag) {
        return mFlag.compareAndSet(!flag, flag);
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }
}
