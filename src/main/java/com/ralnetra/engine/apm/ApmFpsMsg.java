/*
 * Reports frame rate, draw statistics and jank for the render. report reads a drawcall array from
 * the render and computes fps from element 6 and the report interval. onDrawFrame measures the gap
 * between consecutive frames, puts it into a jank class, and reports a "jank" event when the class
 * is at or above the configured level; level 4 turns jank monitoring off. setJankLevel sends start
 * and stop events, and the stop event carries the monitored play duration. mLastJankTs goes back
 * to 0 whenever monitoring resumes, so a gap across background time or a restart is never counted.
 */
package com.ralnetra.engine.apm;

import android.os.SystemClock;

import com.ralnetra.engine.internal.FrogLog;

import java.util.HashMap;

public class ApmFpsMsg extends ApmBaseMsg {

    // 4 表示关闭卡顿监控
    private volatile int mLevel = 4;

    /**
     * Time of the previous frame; 0 means none is known yet.
     */
    private volatile long mLastJankTs = 0;

    /**
     * Play duration when jank monitoring started; the stop event subtracts it.
     */
    private volatile long mStartDur = 0;


    public ApmFpsMsg(FrogApmHelper frogApmHelper) {
        super(frogApmHelper);
    }

    /**
     * Gaps over 5000 ms give class 3, over 232 ms give 2 and over 84 ms give 1, otherwise 4; e.g.
     * a 300 ms gap gives 2 and is returned only when mLevel is 2 or lower.
     */
    private int getJankType(long duration) {
        int level = 4;
        if (duration > 5000) {
            level = 3;
        } else if (duration > 232) {
            level = 2;
        } else if (duration > 84) {
            level = 1;
        }
        if (level >= mLevel) {
            return level;
        }
        return 4;
    }

    @Override
    public int msgWhat() {
        return 10002;
    }

    @Override
    public void onBackground() {
        super.onBackground();
        mLastJankTs = 0;
    }

    @Override
    public void onDrawFrame(long run) {
        if (mLevel == 4) return;
        long now = SystemClock.elapsedRealtime();
        // The first frame after a reset only records its time and reports nothing.
        if (mLastJankTs == 0) {
            mLastJankTs = now;
            return;
        }
        long duration = Math.abs(now - mLastJankTs);
        int type = getJankType(duration);

        if (type != 4) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("event", "jank");
            param.put("jank_type", type);
            param.put("duration", duration);
            param.put("run_dur", run);

            getRender().report("KS_FROG_ENGINE_PERF", param);
        }
        // Updated on every frame, reported or not, so each gap is measured from the frame just
        // before it.
        mLastJankTs = now;
    }

    @Override
    public void onForeground() {
        mLastJankTs = 0;
        super.onForeground();
    }

    @Override
    public void report(long run) {
        float[] drawcall = getRender().getDrawCall();
        // At least seven elements are needed because element 6 feeds the fps value.
        if (drawcall == null || drawcall.length < 7) {
            FrogLog.e("FrogApmFps", "report drop:" + (drawcall == null ? null : drawcall.length));
            return;
        }
        if (drawcall[6] <= 0) {
            FrogLog.e("FrogApmFps", "report drop:" + drawcall.length);
            return;
        }
        // Per second over the report interval, e.g. a value of 30 with a 500 ms interval gives 60.
        float fps = drawcall[6] * 1000 / getInterval();
        // A NaN or infinite fps never equals its clamped form, so the report is dropped.
        if (ApmBaseMsg.clampFinite(fps) != fps) {
            FrogLog.e("FrogApmFps", "report drop  nan or infinite:" + fps);
            return;
        }

        HashMap<String, Object> param = new HashMap<>();
        param.put("event", "fps");
        param.put("drawcall_avg", ApmBaseMsg.clampFinite(drawcall[0]));
        param.put("drawcall_max", ApmBaseMsg.clampFinite(drawcall[1]));
        param.put("draw_point_avg", ApmBaseMsg.clampFinite(drawcall[2]));
        param.put("draw_point_max", ApmBaseMsg.clampFinite(drawcall[3]));
        param.put("draw_triangle_avg", ApmBaseMsg.clampFinite(drawcall[4]));
        param.put("draw_triangle_max", ApmBaseMsg.clampFinite(drawcall[5]));
        param.put("fps", fps);
        param.put("run_dur", run);

        getRender().report("KS_FROG_ENGINE_PERF", param);
    }

    @Override
    public boolean setFlag(boolean flag) {
        boolean res = super.setFlag(flag);
        if (res) mLastJankTs = 0;
        return res;
    }

    public synchronized void setJankLevel(int level, long dur) {
        // Monitoring counts as active for any level other than 4.
        boolean before = mLevel != 4;
        mLevel = level;
        boolean now = mLevel != 4;

        // Moving from one active level to another only changes the level and sends no new start
        // event.
        if (now) {
            // 开始监控
            if (before) return;
            mLastJankTs = 0;
            mStartDur = dur;
            HashMap<String, Object> param = new HashMap<>();
            param.put("event", "jank_monitor_start");
            getRender().report("KS_FROG_ENGINE_PERF", param);
        } else {
            // 结束监控
            if (!before || mStartDur < 0) return;
            //上报监控时长，用duration字段
            HashMap<String, Object> param = new HashMap<>();
            param.put("event", "jank_monitor_stop");
            // Duration is the stop time minus the start time, floored at 0; e.g. start 1000 and
            // stop 4000 give 3000.
            param.put("duration", Math.max(dur - mStartDur, 0L));
            mStartDur = 0;
            getRender().report("KS_FROG_ENGINE_PERF", param);
        }
    }

}
