package app.hybrid.report;

import com.google.gson.annotations.SerializedName;

/**
 * Load outcome record; the SerializedName values, not the field names, are the serialized keys.
 */
public final class HybridLoadResult {

    @SerializedName("hy_id")
    public String hyId = "";

    @SerializedName("hy_version")
    public String version = "";

    @SerializedName("is_patch")
    public boolean isPatch;

    @SerializedName("result_type")
    public String resultType = "OTHER";

    @SerializedName("load_type")
    public String loadType = "";

    @SerializedName("error_msg")
    public String errorMessage;
}
