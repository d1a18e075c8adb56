/*
 * Holds the monitor interval, read from ExperimentClient under monitor_interval with -1 as the
 * second argument. It is read once, when the class is initialized.
 */
package monitor3;

import app.switches2.ExperimentClient;

public final class MonitorConfig {
    public static final MonitorConfig INSTANCE = null;
    public static final int monitorInterval;

    static {
        // 获取监测间隔时间
        monitorInterval = ExperimentClient.getInstance().getInt("monitor_interval",-1);
    }
}
