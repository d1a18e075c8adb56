package jank;

import java.util.ArrayList;
import java.util.List;

import annotation.c_2;

/**
 * Totals for one jank type: type is fixed at construction, durations are set later, and start
 * times are appended to the returned list.
 */
public final class JankSummary {
    @c_2("type")
    private final int type;
    @c_2("totalDuration")
    private long totalDuration;
    @c_2("jankStartTimeList")
    private List<Long> jankStartTimeList;
    @c_2("jankUnitDuration")
    private double jankUnitDuration;

    public final int getType() {
        return this.type;
    }

    public final long getTotalDuration() {
        return this.totalDuration;
    }

    public final void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public final List<Long> getJankStartTimeList() {
        return this.jankStartTimeList;
    }

    public final void setJankUnitDuration(double jankUnitDuration) {
        this.jankUnitDuration = jankUnitDuration;
    }

    public JankSummary(int type) {
        this.type = type;
        this.jankStartTimeList = new ArrayList<>();
    }
}
