/*
 * Gson-mapped hybrid package record whose JSON keys come from the annotations, not from the field
 * names.
 */
package app.hybrid.report;

import com.google.gson.annotations.SerializedName;

public final class HyInfo {
    @SerializedName("url")
    public String url = "";

    @SerializedName("hy_id")
    public String hyId = "";

    @SerializedName("hy_version")
    public int hyVersion;

    @SerializedName("status")
    public String statusCode = "";

    @SerializedName("load_type")
    public int loadType;

    @SerializedName("filepath")
    public String filepath = "";

    /**
     * True for any non-empty hyId; the default "" counts as invalid.
     */
    public final boolean isHyIdValid() {
        return hyId.length() > 0;
    }
}
