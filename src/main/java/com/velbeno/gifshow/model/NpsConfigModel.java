package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by NpsConfigModel$TypeAdapter.
 */
public class NpsConfigModel {
    @SerializedName("npsId")
    public long npsId;
    @SerializedName("npsLastTime")
    public long npsLastTime;
}
