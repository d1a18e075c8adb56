/*
 * Gson matches the JSON keys, not the field names: "destroyTime" fills guideShowLimitSeconds and
 * "releaseTime" fills videoPlayLimitSeconds, so changing an annotation changes the format read and
 * written.
 */
package guide;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by com.velbeno.gifshow.model.guide.GuidePriorityConfig$TypeAdapter.
 */
public class GuidePriority {
    @SerializedName("destroyTime")
    public int guideShowLimitSeconds;
    @SerializedName("guideType")
    public String guideName;
    @SerializedName("maxSkipNumber")
    public int maxSkippedFeedsNum;
    @SerializedName("intervalNumber")
    public int intervalFeedCountLimit;
    @SerializedName("releaseTime")
    public int videoPlayLimitSeconds;
    @SerializedName("priority")
    public int priority;
    @SerializedName("guideId")
    public int guideId;
}
