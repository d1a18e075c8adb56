package apm;

import com.ralnetra.engine.apm.IFrogApm;

/**
 * Samples the game's frame rate every interval while it runs.
 */
public class FpsMonitor extends ApmMonitor {
    public FpsMonitor(ApmMetric metric, IFrogApm apm) {
        super(metric, apm);
    }

    @Override
    protected void onStart() {
        mApm.startFPSMonitor(mMetric.interval);
    }

    @Override
    protected void onStop() {
        mApm.stopFPSMonitor();
    }
}
