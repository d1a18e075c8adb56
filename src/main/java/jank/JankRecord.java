/*
 * Gson model of one jank event. Timing, metrics, identifiers and extra data are serialized under
 * the keys that SerializedName gives, while recordId and packedRecords stay in memory only. The
 * getters and setters read and assign the fields directly, with no checks and no copies.
 */
package jank;

import com.kwai.performance.fluency.jank.monitor.printer.LogRecordQueue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import com.google.gson.annotations.SerializedName;

import metrics.JankMetrics;

public final class JankRecord {
    @SerializedName("duration")
    private long duration;
    @SerializedName("metrics")
    private JankMetrics metrics;
    /**
     * stackDuration is stored apart from duration, and this class derives neither of them from
     * startTs and endTs.
     */
    @SerializedName("stackDuration")
    private long stackDuration;
    @SerializedName("startTs")
    private long startTs;
    @SerializedName("endTs")
    private long endTs;
    /**
     * The JSON key is the upper-case UUID, unlike the camel-case field name.
     */
    @SerializedName("UUID")
    private String uuid;
    @SerializedName("type")
    private int type;
    @SerializedName("gestureType")
    private int gestureType;
    @SerializedName("groupId")
    private int groupId;
    @SerializedName("itemId")
    private int itemId;
    @SerializedName("handlerThread")
    private JSONArray handlerThread;
    /**
     * Written under the key customData; LinkedHashMap keeps insertion order, so serialized output
     * lists the entries in the order they were added.
     */
    @SerializedName("customData")
    private Map<String, Object> jankExtra = new LinkedHashMap<>();
    /**
     * transient keeps recordId and packedRecords out of Gson output and input.
     */
    public transient long recordId;
    /**
     * The list reference is final, so callers add records to it rather than replace it.
     */
    public final transient List<LogRecordQueue.PackedRecord> packedRecords = new ArrayList<>();

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final JankMetrics getMetrics() {
        return this.metrics;
    }

    public final void setMetrics(JankMetrics metrics) {
        this.metrics = metrics;
    }

    public final long getStackDuration() {
        return this.stackDuration;
    }

    public final void setStackDuration(long stackDuration) {
        this.stackDuration = stackDuration;
    }

    public final long getStartTs() {
        return this.startTs;
    }

    public final void setStartTs(long startTs) {
        this.startTs = startTs;
    }

    public final long getEndTs() {
        return this.endTs;
    }

    public final void setEndTs(long endTs) {
        this.endTs = endTs;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getGestureType() {
        return this.gestureType;
    }

    public final void setGestureType(int gestureType) {
        this.gestureType = gestureType;
    }

    public final int getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public final int getItemId() {
        return this.itemId;
    }

    public final void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public final JSONArray getHandlerThread() {
        return this.handlerThread;
    }

    public final void setHandlerThread(JSONArray handlerThread) {
        this.handlerThread = handlerThread;
    }

    /**
     * Returns the live map, so callers can add entries to it directly.
     */
    public final Map<String, Object> getJankExtra() {
        return this.jankExtra;
    }

    /**
     * Replaces the whole map: entries in the old map are not carried over, and a null argument is
     * stored as it is.
     */
    public final void setJankExtra(Map<String, Object> jankExtra) {
        this.jankExtra = jankExtra;
    }
}
