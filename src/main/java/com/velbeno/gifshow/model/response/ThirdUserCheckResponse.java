package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by ThirdUserCheckResponse$TypeAdapter.
 */
public class ThirdUserCheckResponse {
    @SerializedName("isCurrentUser")
    public boolean mIsCurrentUser;
    @SerializedName("newThirdUserCheck")
    public boolean mNewThirdUser;
}
