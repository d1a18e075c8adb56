package app.hybrid.report;

import annotation.JsonName;

/**
 * Load outcome record; the JsonName values, not the field names, are the serialized keys.
 */
public final class HybridLoadResult {

    @JsonName("hy_id")
    public String hyId = "";

    @JsonName("hy_version")
    public String version = "";

    @JsonName("is_patch")
    public boolean isPatch;

    @JsonName("result_type")
    public String resultType = "OTHER";

    @JsonName("load_type")
    public String loadType = "";

    @JsonName("error_msg")
    public String errorMessage;
}
