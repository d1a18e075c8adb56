package com.velbeno.gifshow.model.response;

import app.offline.model.PreloadCdnAction;
import app.response.FeedBadgeInfo;
import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.NotifyCount;
import com.velbeno.gifshow.model.RedDot;
import java.util.List;

/**
 * JSON model read and written by NotifyResponse$TypeAdapter.
 */
public class NotifyResponse {
    @SerializedName("feedbackShowBadge")
    public boolean mFeedbackShowBadge;
    @SerializedName("owner_count")
    public NotifyCount mNotifyCount;
    @SerializedName("liveStream")
    public String mLiveStreamStatus;
    @SerializedName("headRedPoint")
    public FeedBadgeInfo mNotifyFollowFeedBadgeResponse;
    @SerializedName("followLiveIds")
    public List<String> mFollowLiveIds;
    @SerializedName("redDots")
    public List<RedDot> mRedDots;
    @SerializedName("notification_red_dot")
    public boolean mNotificationRedDot;
    @SerializedName("thresholdInfo")
    public String mThresholdInfo;
    @SerializedName("video_preload_cdn_strategy")
    public PreloadCdnAction mVideoPreloadCdnStrategy;
}
