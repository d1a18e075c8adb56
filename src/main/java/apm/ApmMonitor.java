package apm;

import android.os.Handler;

import com.ralnetra.engine.apm.IFrogApm;

/**
 * One metric's monitor: started start_at seconds after the game shows, and stopped again after
 * period seconds when a period is set.
 */
public abstract class ApmMonitor {
    protected final ApmMetric mMetric;
    protected final IFrogApm mApm;
    private boolean mRunning;

    protected ApmMonitor(ApmMetric metric, IFrogApm apm) {
        mMetric = metric;
        mApm = apm;
    }

    protected abstract void onStart();

    protected abstract void onStop();

    public void start(Handler handler) {
        handler.postDelayed(() -> {
            if (!mRunning) {
                mRunning = true;
                onStart();
            }
        }, Math.max(0, mMetric.startAt) * 1000L);
        if (mMetric.period > 0) {
            handler.postDelayed(this::stop, (Math.max(0, mMetric.startAt) + mMetric.period) * 1000L);
        }
    }

    public void stop() {
        if (mRunning) {
            mRunning = false;
            onStop();
        }
    }
}
