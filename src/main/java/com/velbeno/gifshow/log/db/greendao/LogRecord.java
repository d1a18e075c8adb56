/*
 * Plain data holder for one row of LOG_RECORD. LogRecordDao reads and writes it through the
 * getters, the setters and the eight-argument constructor. Every field uses a boxed type so that
 * null can stand for a SQL NULL column. The exception is logContent, whose column is declared NOT
 * NULL.
 */
package com.velbeno.gifshow.log.db.greendao;

public class LogRecord {
    private Long clientTimestamp;
    private Integer failedCount;
    private Long firstFailTimestamp;
    /**
     * Stays null until insert; LogRecordDao.updateKeyAfterInsert then fills it with the new row
     * id.
     */
    private Long id;
    private Boolean isDelayedLog;
    private Boolean isHighFreq;
    private Boolean isSensitive;
    /**
     * Stored in a BLOB column declared NOT NULL, so it must be set before the record is inserted.
     */
    private byte[] logContent;

    /**
     * The argument order follows the column order of LOG_RECORD, which readEntity relies on when
     * it passes cursor values by position.
     */
    public LogRecord(Long id, byte[] logContent, Long firstFailTimestamp, Integer failedCount, Boolean isDelayedLog, Boolean isHighFreq, Boolean isSensitive, Long clientTimestamp) {
        this.id = id;
        this.logContent = logContent;
        this.firstFailTimestamp = firstFailTimestamp;
        this.failedCount = failedCount;
        this.isDelayedLog = isDelayedLog;
        this.isHighFreq = isHighFreq;
        this.isSensitive = isSensitive;
        this.clientTimestamp = clientTimestamp;
    }

    /**
     * Used when fields are filled in afterwards, for example by the readEntity overload that sets
     * them one by one.
     */
    public LogRecord() {
    }

    public Long getClientTimestamp() {
        return this.clientTimestamp;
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

    public Boolean getIsHighFreq() {
        return this.isHighFreq;
    }

    public Boolean getIsSensitive() {
        return this.isSensitive;
    }

    /**
     * Returns the stored array itself, not a copy, so changing its contents changes this record.
     */
    public byte[] getLogContent() {
        return this.logContent;
    }

    public void setClientTimestamp(Long clientTimestamp) {
        this.clientTimestamp = clientTimestamp;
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

    public void setIsHighFreq(Boolean isHighFreq) {
        this.isHighFreq = isHighFreq;
    }

    public void setIsSensitive(Boolean isSensitive) {
        this.isSensitive = isSensitive;
    }

    public void setLogContent(byte[] logContent) {
        this.logContent = logContent;
    }
}
