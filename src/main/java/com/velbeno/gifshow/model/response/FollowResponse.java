/*
 * Carries the server's answer to a follow change: a toast to show, a cascading-delete flag and the
 * new follow status as an int.
 */
package com.velbeno.gifshow.model.response;

import app.toast.ToastModel;
import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by FollowResponse$TypeAdapter.
 */
public class FollowResponse {
    @SerializedName("toast")
    public ToastModel mToastModel;
    @SerializedName("isCascadingDelete")
    public boolean mIsCascadingDelete;
    @SerializedName("followStatus")
    public int mFollowStatus;
}
