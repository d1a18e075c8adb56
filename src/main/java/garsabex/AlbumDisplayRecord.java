package garsabex;

/**
 * Exposes getters only; no setters are defined in this class.
 */
public final class AlbumDisplayRecord {
    @ed.c_2(value="showId")
    private long showId;
    @ed.c_2(value="showCount")
    private long showCount;
    /**
     * The key names differ from the field names here and below, so renaming a field leaves its key
     * unchanged.
     */
    @ed.c_2(value="lastTimestamp")
    private long lastShowTimestamp;
    @ed.c_2(value="albumLastDisplayFile")
    private String lastDisplayFile;
    @ed.c_2(value="draftPhotoCount")
    private int draftPhotoCount;
    /**
     * Stored under ignoreCnt, not the field name; keep the key when renaming the field.
     */
    @ed.c_2(value="ignoreCnt")
    private int noClickCount;
    @ed.c_2(value="lastLikeCount")
    private int lastLikeCount;
    @ed.c_2(value="lastFansCount")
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
