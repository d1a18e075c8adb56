package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/**
 * A page's toast request: the text and its type ("success", "error" or plain).
 */
public class ToastParams {
    @SerializedName("type")
    public String mType;
    @SerializedName("text")
    public String mText;
}
