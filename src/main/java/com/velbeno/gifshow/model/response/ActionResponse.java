package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import app.toast.ToastModel;

/**
 * JSON model read and written by ActionResponse$TypeAdapter.
 */
public class ActionResponse {
    @SerializedName("isCascadingDelete")
    public boolean mIsCascadingDelete;
    @SerializedName("toast")
    public ToastModel mToastModel;
}
