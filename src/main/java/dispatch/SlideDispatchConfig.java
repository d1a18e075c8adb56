/*
 * Holds four settings that Gson fills by the JSON keys in the SerializedName annotations; keys
 * absent from the JSON leave their fields at false or zero.
 */
package dispatch;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by com.velbeno.gifshow.model.scheduler.SlideDispatchSmartV2Config$TypeAdapter.
 */
public class SlideDispatchConfig {
    @SerializedName("enableOpt")
    public boolean enableOpt;
    @SerializedName("freezeFrameLimit")
    public int freezeFrameLimit;
    @SerializedName("cpuRateThreshold")
    public float cpuRateThreshold;
    @SerializedName("smoothStateMin")
    public int smoothStateMin;
}
