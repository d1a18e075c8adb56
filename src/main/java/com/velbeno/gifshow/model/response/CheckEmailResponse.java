package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by CheckEmailResponse$TypeAdapter.
 */
public class CheckEmailResponse {
    @SerializedName("registered")
    public boolean mEmailRegistered;
    @SerializedName("formatted_email")
    public String mFormattedEmail;
}
