/*
 * Gson record of one hybrid package update attempt, holding its timings, size and outcome under
 * the annotated JSON names.
 */
package app.hybrid.report;

import com.google.gson.annotations.SerializedName;

public final class HybridUpdateReport {
    @SerializedName("hy_id")
    public String hyId = "";

    @SerializedName("hy_version")
    public int hyVersion;

    @SerializedName("is_patch")
    public boolean isPatch;

    /**
     * Starts as "OTHER" until a caller sets a specific outcome.
     */
    @SerializedName("result_type")
    public String resultType = "OTHER";

    @SerializedName("load_type")
    public int loadType;

    @SerializedName("startup_to_update")
    public long startupToUpdate;

    @SerializedName("size")
    public long size;

    @SerializedName("update_time")
    public long updateTime;

    /**
     * Serialized under "download_time" even though the field is called costTime.
     */
    @SerializedName("download_time")
    public long costTime;

    @SerializedName("error_msg")
    public String message;
}
