package apm;

import com.ralnetra.engine.apm.IFrogApm;

/**
 * Counts the game's janks of the configured kind while it runs.
 */
public class JankMonitor extends ApmMonitor {
    public JankMonitor(ApmMetric metric, IFrogApm apm) {
        super(metric, apm);
    }

    @Override
    protected void onStart() {
        mApm.startJankMonitor(mMetric.jankType);
    }

    @Override
    protected void onStop() {
        mApm.stopJankMonitor();
    }
}
