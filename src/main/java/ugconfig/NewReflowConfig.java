package ugconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Limits for the guide and popup shown to users who come back after a long absence.
 */
public class NewReflowConfig {
    @SerializedName("maxNewReflowDay")
    public int maxNewReflowDay;
    @SerializedName("enableDnuGuide")
    public int enableDnuGuide;
    @SerializedName("enableDnuPopup")
    public int enableDnuPopup;
    @SerializedName("dialogMaxShowCount")
    public int dialogMaxShowCount;
    @SerializedName("dialogIntervalMin")
    public int dialogIntervalMin;
}
