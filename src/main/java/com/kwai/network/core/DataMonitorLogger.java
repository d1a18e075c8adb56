/*
 * AllianceLogger variant for parameter-monitor events, reporting the PARAMS_MONITOR ad type under
 * the log tag "Alliance-DataMonitor" with a default ratio of 1.0.
 */
package com.kwai.network.core;

public class DataMonitorLogger extends AllianceLogger {

    @Override
    public AdType getAdType() {
        return AdType.PARAMS_MONITOR;
    }

    @Override
    public float getDefaultRatio() {
        return 1.0f;
    }

    @Override
    public String getLogTag() {
        return "Alliance-DataMonitor";
    }
}
