package com.velbeno.gifshow.model.response;

import app.toast.ToastModel;
import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by WhatsappVerifyResponse$TypeAdapter.
 */
public class WhatsappVerifyResponse {
    @SerializedName("accessToken")
    public String mAccessToken;
    @SerializedName("checkSuccess")
    public boolean mIsCheckSuccess;
    @SerializedName("isCascadingDelete")
    public boolean mIsCascadingDelete;
    @SerializedName("otpLink")
    public String mOtpLink;
    @SerializedName("serviceType")
    public String mServiceType;
    @SerializedName("toast")
    public ToastModel mToastModel;
}
