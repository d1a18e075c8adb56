package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import app.toast.ToastModel;

/**
 * JSON model read and written by ChangePhoneRiskCheckResponse$TypeAdapter.
 */
public class ChangePhoneRiskCheckResponse {
    @SerializedName("toast")
    public ToastModel mToastModel;
    @SerializedName("isCascadingDelete")
    public boolean mIsCascadingDelete;
    @SerializedName("state")
    public String mState;
}
