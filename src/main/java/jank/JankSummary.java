/*
 * Gson model that sums up the janks of one type. Callers set the total and unit durations and
 * append start times to the list the getter returns, which starts empty.
 */
package jank;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class JankSummary {
    @SerializedName("type")
    private final int type;
    @SerializedName("totalDuration")
    private long totalDuration;
    @SerializedName("jankStartTimeList")
    private List<Long> jankStartTimeList;
    @SerializedName("jankUnitDuration")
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

    /**
     * jankUnitDuration has no getter, so it is only read back through serialization.
     */
    public final void setJankUnitDuration(double jankUnitDuration) {
        this.jankUnitDuration = jankUnitDuration;
    }

    public JankSummary(int type) {
        this.type = type;
        this.jankStartTimeList = new ArrayList<>();
    }
}
