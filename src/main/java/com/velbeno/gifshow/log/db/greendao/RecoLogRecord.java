/*
 * Plain data holder for one row of RECO_LOG_RECORD, with the same first five fields as LogRecord
 * and no high-frequency, sensitive or client-timestamp fields. RecoLogRecordDao builds it through
 * the five-argument constructor and updates it through the setters. Boxed types let null stand for
 * SQL NULL, and logContent must be set before insert because its column is NOT NULL.
 */
package com.velbeno.gifshow.log.db.greendao;

public class RecoLogRecord {
    private Integer failedCount;
    private Long firstFailTimestamp;
    private Long id;
    private Boolean isDelayedLog;
    private byte[] logContent;

    /**
     * The argument order matches the column order that readEntity reads by position.
     */
    public RecoLogRecord(Long id, byte[] logContent, Long firstFailTimestamp, Integer failedCount, Boolean isDelayedLog) {
        this.id = id;
        this.logContent = logContent;
        this.firstFailTimestamp = firstFailTimestamp;
        this.failedCount = failedCount;
        this.isDelayedLog = isDelayedLog;
    }

    /**
     * Sets only the key; every other field, including logContent, stays null.
     */
    public RecoLogRecord(Long id) {
        this.id = id;
    }

    public RecoLogRecord() {
    }

    public Integer getFailedCount() {
        return this.failedCount;
    }

    public Long getFirstFailTimestamp() {
        return this.firstFailTimestamp;
    }

    public Long getId() {
        return this.id;
    }

    public Boolean getIsDelayedLog() {
        return this.isDelayedLog;
    }

    public byte[] getLogContent() {
        // Hands out the internal array without copying it.
        return this.logContent;
    }

    public void setFailedCount(Integer failedCount) {
        this.failedCount = failedCount;
    }

    public void setFirstFailTimestamp(Long firstFailTimestamp) {
        this.firstFailTimestamp = firstFailTimestamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDelayedLog(Boolean isDelayedLog) {
        this.isDelayedLog = isDelayedLog;
    }

    public void setLogContent(byte[] logContent) {
        this.logContent = logContent;
    }
}
