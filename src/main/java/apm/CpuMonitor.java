package apm;

import com.ralnetra.engine.apm.IFrogApm;

/**
 * Samples the game's CPU use every interval while it runs.
 */
public class CpuMonitor extends ApmMonitor {
    public CpuMonitor(ApmMetric metric, IFrogApm apm) {
        super(metric, apm);
    }

    @Override
    protected void onStart() {
        mApm.startCPUMonitor(mMetric.interval);
    }

    @Override
    protected void onStop() {
        mApm.stopCPUMonitor();
    }
}
