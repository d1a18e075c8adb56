package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by CheckVerifyDidResponse$TypeAdapter.
 */
public class CheckVerifyDidResponse {
    @SerializedName("sameDid")
    public boolean mSameDid;
}
