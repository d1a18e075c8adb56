package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by SpecChannelResponse$TypeAdapter.
 */
public class SpecChannelResponse {
    @SerializedName("special_channel_inside")
    public boolean mEnableSpecialChannel;
}
