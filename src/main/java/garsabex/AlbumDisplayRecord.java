/*
 * Gson maps one album display record from JSON into private fields, which are then read through
 * getters only. Several JSON keys differ from the field names: lastTimestamp, albumLastDisplayFile
 * and ignoreCnt. Keys missing from the JSON leave their field at 0 or null.
 */
package garsabex;

public final class AlbumDisplayRecord {
    @com.google.gson.annotations.SerializedName(value="showId")
    private long showId;
    @com.google.gson.annotations.SerializedName(value="showCount")
    private long showCount;
    /**
     * Gson matches on the annotation value, so the JSON key lastTimestamp fills lastShowTimestamp.
     */
    @com.google.gson.annotations.SerializedName(value="lastTimestamp")
    private long lastShowTimestamp;
    @com.google.gson.annotations.SerializedName(value="albumLastDisplayFile")
    private String lastDisplayFile;
    @com.google.gson.annotations.SerializedName(value="draftPhotoCount")
    private int draftPhotoCount;
    /**
     * The JSON key ignoreCnt fills noClickCount, so renaming either side breaks the mapping.
     */
    @com.google.gson.annotations.SerializedName(value="ignoreCnt")
    private int noClickCount;
    @com.google.gson.annotations.SerializedName(value="lastLikeCount")
    private int lastLikeCount;
    @com.google.gson.annotations.SerializedName(value="lastFansCount")
    private int lastFansCount;

    public final int getDraftPhotoCount() {
        return this.draftPhotoCount;
    }

    public final int getLastFansCount() {
        return this.lastFansCount;
    }

    public final int getLastLikeCount() {
        return this.lastLikeCount;
    }

    public final long getLastShowTimestamp() {
        return this.lastShowTimestamp;
    }

    public final int getNoClickCount() {
        return this.noClickCount;
    }

    public final long getShowCount() {
        return this.showCount;
    }

    public final long getShowId() {
        return this.showId;
    }
}
