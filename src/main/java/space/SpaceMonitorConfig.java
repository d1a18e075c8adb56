package space;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "appSpaceMonitor" switch: which folders under the app's internal data root and under its
 * external storage folder get their sizes reported (paths relative to that root; none given means
 * every folder directly under it).
 */
public class SpaceMonitorConfig {
    @SerializedName("innerPackageSizeInfo")
    public List<String> mInnerPackageSizeInfo;

    @SerializedName("sdCardPackageSizeInfo")
    public List<String> mSdCardPackageSizeInfo;
}
