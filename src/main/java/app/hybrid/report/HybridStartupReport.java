package app.hybrid.report;

import annotation.JsonName;

/**
 * Boxed Long fields can stay null when unmeasured; size always has a value, 0 by default.
 */
public final class HybridStartupReport {
    @JsonName("startup_time")
    public Long startUpTime;

    @JsonName("update_time")
    public Long updateTime;

    @JsonName("size")
    public long size;

    @JsonName("download_cost")
    public Long downloadCost;
}
