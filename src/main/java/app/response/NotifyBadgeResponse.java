/*
 * Serializable Gson reply for badge polling: an owner notify count, a notification red dot, a
 * preload CDN strategy, a follow-feed badge, a live-stream status string, followed live ids, a
 * feedback badge flag, red-dot tab configs and threshold text. Missing keys leave references null
 * and flags false. Java serialization of this object also writes every non-null field, so each
 * field type must be Serializable too.
 */
package app.response;

import com.velbeno.gifshow.model.NotifyCount;
import app.model3.TabConfig;
import com.velbeno.gifshow.model.response.offline.PeakToVolleyPreloadCdnStrategy;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotifyBadgeResponse implements Serializable {

    private static final long serialVersionUID = -1967700589007041392L;

    @SerializedName(value = "owner_count")
    public NotifyCount mNotifyCount;

    @SerializedName(value = "notification_red_dot")
    public boolean mNotificationRedDot;

    @SerializedName(value = "video_preload_cdn_strategy")
    public PeakToVolleyPreloadCdnStrategy mVideoPreloadCdnStrategy;

    /**
     * Filled from headRedPoint as a FeedBadgeInfo; its transient myId is never set by parsing.
     */
    @SerializedName(value = "headRedPoint")
    public FeedBadgeInfo mNotifyFollowFeedBadgeResponse;

    @SerializedName(value = "liveStream")
    public String mLiveStreamStatus;

    @SerializedName(value = "followLiveIds")
    public List<String> mFollowLiveIds;

    @SerializedName(value = "feedbackShowBadge")
    public boolean mFeedbackShowBadge;

    /**
     * Each element is parsed as a TabConfig; null, not empty, when the key is absent.
     */
    @SerializedName(value = "redDots")
    public List<TabConfig> mRedDots;

    @SerializedName(value = "thresholdInfo")
    public String mThresholdInfo;

}
