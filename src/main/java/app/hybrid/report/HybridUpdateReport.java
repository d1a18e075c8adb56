package app.hybrid.report;

import annotation.JsonName;

/**
 * Shares keys with HybridLoadResult, but hy_version and load_type hold ints here.
 */
public final class HybridUpdateReport {
    @JsonName("hy_id")
    public String hyId = "";

    @JsonName("hy_version")
    public int hyVersion;

    @JsonName("is_patch")
    public boolean isPatch;

    @JsonName("result_type")
    public String resultType = "OTHER";

    @JsonName("load_type")
    public int loadType;

    @JsonName("startup_to_update")
    public long startupToUpdate;

    @JsonName("size")
    public long size;

    @JsonName("update_time")
    public long updateTime;

    /**
     * costTime is serialized under the download_time key.
     */
    @JsonName("download_time")
    public long costTime;

    @JsonName("error_msg")
    public String message;
}
