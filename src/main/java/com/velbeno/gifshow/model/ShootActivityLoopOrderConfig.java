package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by ShootActivityLoopOrderConfig$TypeAdapter.
 */
public class ShootActivityLoopOrderConfig {
    @SerializedName("mode")
    public String mLoopMode;
    @SerializedName("list")
    public String[] mLoopList;
}
