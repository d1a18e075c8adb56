package ugconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Which users count as returning: the days they were away and their device type.
 */
public class NewReflowCrowdConfig {
    @SerializedName("pastDays")
    public int pastDays;
    @SerializedName("deviceType")
    public int deviceType;
}
