package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by AutoSubmitCodeResponse$TypeAdapter.
 */
public class AutoSubmitCodeResponse {
    @SerializedName("inviterName")
    public String inviterName;
    @SerializedName("popup")
    public String popup;
}
