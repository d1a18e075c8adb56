package com.velbeno.gifshow.model.scheduler;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by SlideDispatchSmartV2Config$TypeAdapter.
 */
public class SlideDispatchSmartV2Config {
    @SerializedName("enableOpt")
    public boolean enableOpt;
    @SerializedName("freezeFrameLimit")
    public int freezeFrameLimit;
    @SerializedName("cpuRateThreshold")
    public float cpuRateThreshold;
    @SerializedName("smoothStateMin")
    public int smoothStateMin;
}
