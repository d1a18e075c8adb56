package app.offline;

import com.google.gson.annotations.SerializedName;

/**
 * What a page hears in its "hybrid-updated" event: the package, its old and new version, and when
 * the package info was last asked for.
 */
public final class HybridUpdatedPayload {
    @SerializedName("hyId")
    public final String hyId;
    @SerializedName("oldVersion")
    public final int oldVersion;
    @SerializedName("newVersion")
    public final int newVersion;
    @SerializedName("lastRequestTimestamp")
    public final long lastRequestTimestamp;

    public HybridUpdatedPayload(String hyId, int oldVersion, int newVersion, long lastRequestTimestamp) {
        this.hyId = hyId;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
        this.lastRequestTimestamp = lastRequestTimestamp;
    }
}
