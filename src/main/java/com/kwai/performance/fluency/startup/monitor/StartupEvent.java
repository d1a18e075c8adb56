/*
 * Holds one startup record as a flat set of public fields that Gson reads and writes under the
 * JSON keys given by each @SerializedName, which here match the field names. Every scalar is boxed
 * (Long or String), so a field left unset stays null and, under Gson's default settings, is left
 * out of the output instead of being written as zero. The timestamp fields carry no unit or base
 * fixed in this class. Only business starts non-null.
 */
package com.kwai.performance.fluency.startup.monitor;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * There are no methods or constructor logic, so nothing here checks that a pre timestamp comes
 * before its post timestamp or that related fields are filled together.
 */
public final class StartupEvent {

    /**
     * Like every boxed field, sessionId comes back null after parsing JSON that lacks its key.
     */
    @SerializedName("sessionId")
    public Long sessionId;

    @SerializedName("mode")
    public String mode;

    @SerializedName("startupTimestamp")
    public Long startupTimestamp;

    @SerializedName("finishReason")
    public String finishReason;

    @SerializedName("crashMessage")
    public String crashMessage;

    @SerializedName("crashTime")
    public Long crashTime;

    @SerializedName("activityLifecycleMonitorType")
    public String activityLifecycleMonitorType;

    @SerializedName("source")
    public String source;

    @SerializedName("details")
    public String details;

    @SerializedName("premainTime")
    public Long premainTime;

    @SerializedName("applicationPreCreateTime")
    public Long applicationPreCreateTime;

    @SerializedName("applicationPreAttachContextTime")
    public Long applicationPreAttachContextTime;

    @SerializedName("applicationPostAttachContextTime")
    public Long applicationPostAttachContextTime;

    @SerializedName("applicationPostCreateTime")
    public Long applicationPostCreateTime;

    @SerializedName("firstActivityPreCreateTime")
    public Long firstActivityPreCreateTime;

    @SerializedName("firstActivityPostCreateTime")
    public Long firstActivityPostCreateTime;

    @SerializedName("firstActivityPreStartTime")
    public Long firstActivityPreStartTime;

    @SerializedName("firstActivityPostStartTime")
    public Long firstActivityPostStartTime;

    @SerializedName("firstActivityPreResumeTime")
    public Long firstActivityPreResumeTime;

    @SerializedName("firstActivityPostResumeTime")
    public Long firstActivityPostResumeTime;

    @SerializedName("firstActivityFullyDrawnTime")
    public Long firstActivityFullyDrawnTime;

    @SerializedName("enterForegroundTime")
    public Long enterForegroundTime;

    @SerializedName("enterBackgroundTime")
    public Long enterBackgroundTime;

    /**
     * logs has no initializer, so it is null until a caller assigns a list; code that appends to
     * it must create the list first.
     */
    @SerializedName("logs")
    public List<String> logs;

    @SerializedName("cacheFeedPreRequestTime")
    public Long cacheFeedPreRequestTime;

    @SerializedName("cacheFeedPostRequestTime")
    public Long cacheFeedPostRequestTime;

    @SerializedName("cacheFeedCoverPreRequestTime")
    public Long cacheFeedCoverPreRequestTime;

    @SerializedName("cacheFeedCoverPostRequestTime")
    public Long cacheFeedCoverPostRequestTime;

    @SerializedName("cacheFeedBindTime")
    public Long cacheFeedBindTime;

    @SerializedName("networkFeedPreRequestTime")
    public Long networkFeedPreRequestTime;

    @SerializedName("networkFeedPostRequestTime")
    public Long networkFeedPostRequestTime;

    @SerializedName("networkFeedCoverPreRequestTime")
    public Long networkFeedCoverPreRequestTime;

    @SerializedName("networkFeedCoverPostRequestTime")
    public Long networkFeedCoverPostRequestTime;

    @SerializedName("networkFeedBindTime")
    public Long networkFeedBindTime;

    /**
     * Created as a LinkedHashMap so entries serialize in the order they were put; values are typed
     * Object, so Gson picks each value's serializer from its runtime type. The field is public and
     * not final, so callers can still replace it or set it to null.
     */
    @SerializedName("business")
    public Map<String, Object> business = new LinkedHashMap<>();

}
