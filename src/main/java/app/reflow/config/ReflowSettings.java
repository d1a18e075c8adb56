/*
 * Gson-parsed reflow settings; pastDays stays -1 when the JSON lacks it.
 */
package app.reflow.config;

import com.google.gson.annotations.SerializedName;

public class ReflowSettings {
    @SerializedName("deviceType")
    public int deviceType;
    @SerializedName("pastDays")
    public int pastDays = -1;

}
