/*
 * Gson model of one jank group: a type and a duration, plus a list of JankSummary entries that
 * starts empty and is filled through the list the getter returns.
 */
package jank;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class JankGroup {
    @SerializedName("type")
    private final int type;
    /**
     * duration has no getter, so it is only written out when the group is serialized.
     */
    @SerializedName("duration")
    private final long duration;
    @SerializedName("jankSummaries")
    private final List<JankSummary> jankSummaries;

    public final int getType() {
        return this.type;
    }

    public final List<JankSummary> getJankSummaries() {
        return this.jankSummaries;
    }

    public JankGroup(int type, long duration) {
        this.type = type;
        this.duration = duration;
        this.jankSummaries = new ArrayList<>();
    }
}
