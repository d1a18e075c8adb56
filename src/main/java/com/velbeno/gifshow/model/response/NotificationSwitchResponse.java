package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by NotificationSwitchResponse$TypeAdapter.
 */
public class NotificationSwitchResponse {
    @SerializedName("result")
    public int mResult;
    @SerializedName("changeResult")
    public boolean mChangeResult;
}
