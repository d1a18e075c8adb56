/*
 * Gson data holder for the device-guide settings, one int per JSON key named in its annotation. A
 * key missing from the JSON leaves its field at 0, because the class has only the implicit no-arg
 * constructor.
 */
package app.reflow.config;

import com.google.gson.annotations.SerializedName;

public class DeviceGuideSettings {
    @SerializedName("enableDnuGuide")
    public int enableDnuGuide;
    @SerializedName("enableDnuPopup")
    public int enableDnuPopup;
    @SerializedName("maxNewReflowDay")
    public int maxNewReflowDay;
    @SerializedName("dialogMaxShowCount")
    public int dialogMaxShowCount;
    @SerializedName("dialogIntervalMin")
    public int dialogIntervalMin;

}
