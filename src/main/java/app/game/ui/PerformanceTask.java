/*
 * Timer task that forwards each tick to the host component's reportStats, so stats are reported on
 * the timer's thread.
 */
package app.game.ui;

import java.util.TimerTask;

public class PerformanceTask extends TimerTask {
    public final PerformanceMonitorComponent host;

    public PerformanceTask(PerformanceMonitorComponent PerformanceMonitorComponent) {
        this.host = PerformanceMonitorComponent;
    }

    @Override
    public void run() {
        this.host.reportStats();
    }
}
