package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by NoticeUnreadCountFetchResponse$TypeAdapter.
 */
public class NoticeUnreadCountFetchResponse {
    @SerializedName("result")
    public int mResult;
    @SerializedName("count")
    public int mCount;
    @SerializedName("notification_red_dot")
    public boolean mNotificationRedDot;
}
