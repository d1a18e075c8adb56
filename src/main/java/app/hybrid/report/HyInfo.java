package app.hybrid.report;

import annotation.JsonName;

public final class HyInfo {
    @JsonName("url")
    public String url = "";

    @JsonName("hy_id")
    public String hyId = "";

    @JsonName("hy_version")
    public int hyVersion;

    @JsonName("status")
    public String statusCode = "";

    @JsonName("load_type")
    public int loadType;

    @JsonName("filepath")
    public String filepath = "";

    /**
     * True only for a non-empty id; throws NullPointerException if hyId was set to null.
     */
    public final boolean isHyIdValid() {
        return hyId.length() > 0;
    }
}
