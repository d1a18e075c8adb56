/*
 * Holds one time span: a Gson-mapped type with start and end timestamps, plus a source type and
 * index that transient keeps out of JSON.
 */
package app.timeline;

import com.google.gson.annotations.SerializedName;

public final class TimeRange {

    @SerializedName("type")
    private final  int  type;
    @SerializedName("startTs")
    private        long startTs;
    @SerializedName("endTs")
    private        long endTs;
    public transient final int sourceType;
    public transient       int index;

    public final int getType() {
        return type;
    }

    public final long getStartTs() {
        return startTs;
    }

    public final void setStartTs(long value) {
        startTs = value;
    }

    public final long getEndTs() {
        return endTs;
    }

    public final void setEndTs(long value) {
        endTs = value;
    }

    public TimeRange(int sourceType, long startTs, long endTs) {
        this.sourceType = sourceType;
        this.startTs = startTs;
        this.endTs = endTs;
        // type keeps sourceType only when it is 0 or 2 and maps any other value to 1. For example,
        // sourceType 5 gives type 1, while sourceType itself stays 5. Start and end are not
        // checked against each other.
        this.type = sourceType == 2 || sourceType == 0 ? sourceType : 1;
    }
}
