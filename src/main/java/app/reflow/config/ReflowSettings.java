package app.reflow.config;

import annotation.SerializedName;

public class ReflowSettings {
    @SerializedName("deviceType")
    public int deviceType;
    @SerializedName("pastDays")
    public int pastDays = -1;

}
