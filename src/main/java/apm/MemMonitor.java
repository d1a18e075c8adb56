package apm;

import com.ralnetra.engine.apm.IFrogApm;

/**
 * Samples the game's memory use every interval while it runs.
 */
public class MemMonitor extends ApmMonitor {
    public MemMonitor(ApmMetric metric, IFrogApm apm) {
        super(metric, apm);
    }

    @Override
    protected void onStart() {
        mApm.startMemoryMonitor(mMetric.interval);
    }

    @Override
    protected void onStop() {
        mApm.stopMemoryMonitor();
    }
}
