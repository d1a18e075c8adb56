/*
 * Gson record of startup timing and download size; the boxed Long fields may stay null, while size
 * defaults to zero.
 */
package app.hybrid.report;

import com.google.gson.annotations.SerializedName;

public final class HybridStartupReport {
    @SerializedName("startup_time")
    public Long startUpTime;

    @SerializedName("update_time")
    public Long updateTime;

    @SerializedName("size")
    public long size;

    @SerializedName("download_cost")
    public Long downloadCost;
}
