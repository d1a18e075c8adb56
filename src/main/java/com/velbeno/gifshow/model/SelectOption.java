package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by SelectOption$TypeAdapter.
 */
public class SelectOption {
    @SerializedName("name")
    public String mName;
    @SerializedName("value")
    public int mValue;
    @SerializedName("type")
    public String mType;
}
