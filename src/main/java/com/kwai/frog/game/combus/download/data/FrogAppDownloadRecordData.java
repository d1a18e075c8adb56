package com.kwai.frog.game.combus.download.data;

/**
 * One download of a game or engine package, kept in the download database (status 1 and 2 in
 * progress, 4 paused); extra holds the game id or the engine type.
 */
public class FrogAppDownloadRecordData {
    private Long id;
    /** Integer.MIN_VALUE until the download service gives the record its task. */
    private int downloadId = Integer.MIN_VALUE;
    private int downloadStatus;
    private int downloadType;
    private String version;
    private String extra;
    private String url;
    private String downloadingPath;
    private String completePath;
    private long createdTime;
    private long completedTime;
    private String detailReason;

    public FrogAppDownloadRecordData() {
    }

    public FrogAppDownloadRecordData(Long id, int downloadId, int downloadStatus, int downloadType, String version,
            String extra, String url, String downloadingPath, String completePath, long createdTime,
            long completedTime, String detailReason) {
        this.id = id;
        this.downloadId = downloadId;
        this.downloadStatus = downloadStatus;
        this.downloadType = downloadType;
        this.version = version;
        this.extra = extra;
        this.url = url;
        this.downloadingPath = downloadingPath;
        this.completePath = completePath;
        this.createdTime = createdTime;
        this.completedTime = completedTime;
        this.detailReason = detailReason;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadingPath() {
        return downloadingPath;
    }

    public void setDownloadingPath(String downloadingPath) {
        this.downloadingPath = downloadingPath;
    }

    public String getCompletePath() {
        return completePath;
    }

    public void setCompletePath(String completePath) {
        this.completePath = completePath;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(long completedTime) {
        this.completedTime = completedTime;
    }

    public String getDetailReason() {
        return detailReason;
    }

    public void setDetailReason(String detailReason) {
        this.detailReason = detailReason;
    }
}
