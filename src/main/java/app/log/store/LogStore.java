/*
 * Stores client log events as serialized protobuf rows through the LogRecordDao and turns stored
 * rows back into events or into compressed upload batches. Each method that checks
 * isDatabaseClosed does so while holding lock, and because Java monitors are reentrant, deleteLogs
 * and deleteLogsForEvents can call queryLogRecord2, getReportEvent and deleteLogById inside their
 * own synchronized block. addLog marks events as delayed, high-frequency or sensitive before
 * inserting them, markLogFailed keeps retry state, and the delete methods remove rows by id.
 * wrapLogRecordsToBytes builds a gzip-compressed, optionally encrypted LogBatch and falls back to
 * wrapLogRecordsToBytesBackup when per-record encoding fails.
 */
package app.log.store;

import app.api2.LogPolicyHolder;
import app.logevent.LogBatch;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.facebook.appevents.n;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.init.utils.GzipUtils;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.log.db.greendao.DaoMaster;
import com.velbeno.gifshow.log.db.greendao.LogRecord;
import com.velbeno.gifshow.log.db.greendao.LogRecordDao;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import logging.LogDebugCheck;
import logging.LogRecordEncoder;
import logutil.LogUtil;

import proto.CommonPackage;
import logpackage.FirstOpenedApp;

import com.google.protobuf.nano.MessageNano;

import proto.BaseStationInfo;
import proto.StatPackage;
import proto.WifiInfo2;

import kotlin.collections.CollectionsKt;

public class LogStore implements Marker {

    /**
     * addLog reads this without taking lock. DROP makes addLog refuse new events, DELAY marks
     * inserted rows as delayed, and any other state inserts them unmarked.
     */
    public volatile LogPolicyHolder.LogState logState = LogPolicyHolder.LogState.DEFAULT;
    /**
     * Shared zero-length payload that insertProbeLog uses, so the probe row has content but no
     * event.
     */
    public final byte[] emptyContent = new byte[0];
    /**
     * Guards every DAO read and write in this class. It is reentrant, so nested calls such as
     * deleteLogs into deleteLogById do not block on themselves.
     */
    public final Object lock = new Object();
    public SQLiteDatabase database;
    /**
     * Both fields stay unset when the constructor fails. isDatabaseClosed then reports the store
     * as closed, and the guarded methods return early.
     */
    public LogRecordDao logRecordDao;

    public final boolean isDatabaseClosed() {
        return logRecordDao == null || database == null || !database.isOpen();
    }

    /**
     * Inserts an empty row and deletes it at once, then returns the id that the DAO assigned. A
     * closed database or a throw from the insert or the delete gives -1. On success no row is left
     * behind.
     */
    public long insertProbeLog() {
        LogRecord logRecord = new LogRecord();
        logRecord.setLogContent(emptyContent);
        synchronized (lock) {
            if (isDatabaseClosed()) {
                return -1L;
            }
            try {
                long id = logRecordDao.insert(logRecord);
                logRecordDao.deleteByKey(id);
                return id;
            } catch (Throwable th) {
                LogUtil.logError(th, "failed to addImmediatelyLog");
                return -1L;
            }
        }
    }

    /**
     * Any failure while building the DAO session is swallowed and leaves logRecordDao null, so the
     * store acts as closed instead of throwing to the caller.
     */
    public LogStore(SQLiteDatabase database) {
        try {
            this.database = database;
            this.logRecordDao = new DaoMaster(database).newSession().getLogRecordDao();
        } catch (Throwable ignored) {
        }
    }

    public void deleteLogById(long id) {
        synchronized (lock) {
            if (isDatabaseClosed()) {
                return;
            }
            try {
                logRecordDao.deleteByKey(id);
            } catch (Throwable th) {
                LogUtil.logError(th, "failed to deleteLog(long id)");
            }
        }
    }

    /**
     * Takes no lock and makes no closed check of its own. Within this class it is reached only
     * from the two bulk-delete methods, which already hold lock. Errors are logged with the SQL
     * text and then swallowed.
     */
    public final void executeSql(String sql) {
        if (TextUtils.isEmpty(sql)) {
            return;
        }
        try {
            logRecordDao.getDatabase().execSQL(sql);
        } catch (Throwable th) {
            LogUtil.logError(th, "failed to executeSQL::" + sql);
        }
    }

    /**
     * Only the query runs under lock. A closed database, a missing row and a null column all give
     * 0, so a caller cannot tell an unknown id from a row that never failed.
     */
    public int getFailedCount(long id) {
        List<LogRecord> records;
        synchronized (lock) {
            if (isDatabaseClosed()) {
                return 0;
            }
            records = queryLogRecords2(id);
        }
        LogRecord logRecord = CollectionsKt.firstOrNull(records);
        if (logRecord == null) {
            return 0;
        }
        return logRecord.getFailedCount() != null ? logRecord.getFailedCount().intValue() : 0;
    }

    /**
     * Follows the same pattern as getFailedCount: 0 stands for a closed database, an absent row or
     * a row that never failed.
     */
    public long getFirstFailTimestamp(long id) {
        List<LogRecord> records;
        synchronized (lock) {
            if (isDatabaseClosed()) {
                return 0L;
            }
            records = queryLogRecords2(id);
        }
        LogRecord logRecord = CollectionsKt.firstOrNull(records);
        if (logRecord == null) {
            return 0L;
        }
        return logRecord.getFirstFailTimestamp() != null ? logRecord.getFirstFailTimestamp().longValue() : 0L;
    }

    /**
     * Returns null both for a closed database and for an id with no row.
     */
    public LogRecord queryLogRecord2(long id) {
        List<LogRecord> records;
        synchronized (lock) {
            if (isDatabaseClosed()) {
                return null;
            }
            records = queryLogRecords2(id);
        }
        return CollectionsKt.firstOrNull(records);
    }

    /**
     * Returns an empty list, not null, when the query throws.
     */
    public final List<LogRecord> queryLogRecords2(long id) {
        // Makes no lock or closed check of its own; each caller in this class takes lock and
        // checks isDatabaseClosed first. Id is the row key, so the list holds at most one record.
        List<LogRecord> list = new ArrayList<>();
        try {
            list = logRecordDao.queryBuilder().where(LogRecordDao.Properties.Id.eq(Long.valueOf(id))).list();
        } catch (Throwable th) {
            LogUtil.logError(th, "failed to queryLogRecords(long id)");
        }
        return list;
    }

    /**
     * A row whose bytes do not parse as a ReportEvent is treated as corrupt. It is deleted, and
     * null is returned, which is the same result as a missing row.
     */
    public ClientLog.ReportEvent getReportEvent(long id) {
        List<LogRecord> records;
        synchronized (lock) {
            if (isDatabaseClosed()) {
                return null;
            }
            records = queryLogRecords2(id);
        }
        LogRecord logRecord = CollectionsKt.firstOrNull(records);
        if (logRecord == null) {
            return null;
        }
        try {
            return MessageNano.mergeFrom(new ClientLog.ReportEvent(), logRecord.getLogContent());
        } catch (Exception e) {
            e.printStackTrace();
            deleteLogById(id);
            return null;
        }
    }

    public void deleteLogs(List<Long> list) {
        // Null or empty input does nothing and never touches the lock.
        if (list == null || list.size() == 0) {
            return;
        }
        synchronized (lock) {
            if (isDatabaseClosed()) {
                return;
            }
            try {
                // Deletes the whole list in one transaction. If that throws, each non-null id is
                // deleted on its own so the remaining rows are still removed.
                logRecordDao.deleteByKeyInTx(list);
            } catch (Throwable th) {
                LogUtil.logError(th, "failed to deleteLog(List<Long> ids)");
                for (Long id : list) {
                    if (id != null) {
                        deleteLogById(id.longValue());
                    }
                }
            }
            // After the delete, the first id is looked up again, and if it still resolves, the
            // same ids are deleted once more with raw SQL. With LogManager enabled, a plain lookup
            // decides. Otherwise getReportEvent decides, and it also deletes the row itself when
            // its bytes do not parse.
            if (LogManager.isEnabled()) {
                LogRecord logRecord = queryLogRecord2(list.get(0).longValue());
                if (logRecord == null) {
                    return;
                }
                // Example: ids [5, 9] give "delete from LOG_RECORD where <id column> in (5,9)".
                // The list is never empty here because of the guard at the top.
                String sql = "delete from " + "LOG_RECORD" + " where " + LogRecordDao.Properties.Id.columnName + " in (" + android.text.TextUtils.join(",", list) + ")";
                executeSql(sql);
            } else {
                ClientLog.ReportEvent reportEvent = getReportEvent(list.get(0).longValue());
                if (reportEvent == null) {
                    return;
                }
                String sql = "delete from " + "LOG_RECORD" + " where " + LogRecordDao.Properties.Id.columnName + " in (" + android.text.TextUtils.join(",", list) + ")";
                executeSql(sql);
            }
        }
    }

    /**
     * The keys are the clientIncrementId of each non-null event; toReportEvents sets that field to
     * the row id. Null entries are skipped.
     */
    public void deleteLogsForEvents(ClientLog.ReportEvent[] reportEvents) {
        if (reportEvents == null || reportEvents.length == 0) {
            return;
        }
        ArrayList ids = new ArrayList();
        for (ClientLog.ReportEvent event : reportEvents) {
            if (event != null) {
                ids.add(Long.valueOf(event.clientIncrementId));
            }
        }
        if (n.isEmpty(ids)) {
            return;
        }
        synchronized (lock) {
            if (isDatabaseClosed()) {
                return;
            }
            try {
                logRecordDao.deleteByKeyInTx(ids);
            } catch (Throwable th) {
                LogUtil.logError(th, "deleteLog(ClientLog.ReportEvent[] reportEvents)");
                for (Long id : (ArrayList<Long>) ids) {
                    if (id != null) {
                        deleteLogById(id.longValue());
                    }
                }
            }
            // Runs the same post-delete check as deleteLogs, keyed on the first collected id.
            if (LogManager.isEnabled()) {
                LogRecord logRecord = queryLogRecord2(((Long) ids.get(0)).longValue());
                if (logRecord == null) {
                    return;
                }
                String sql = "delete from " + "LOG_RECORD" + " where " + LogRecordDao.Properties.Id.columnName + " in (" + android.text.TextUtils.join(",", ids) + ")";
                executeSql(sql);
            } else {
                ClientLog.ReportEvent reportEvent = getReportEvent(((Long) ids.get(0)).longValue());
                if (reportEvent == null) {
                    return;
                }
                String sql = "delete from " + "LOG_RECORD" + " where " + LogRecordDao.Properties.Id.columnName + " in (" + android.text.TextUtils.join(",", ids) + ")";
                executeSql(sql);
            }
        }
    }

    /**
     * The read, the change and the update all happen under one hold of lock, so two calls for the
     * same id through this store each add one. A null count counts as 0: a fresh row goes to 1,
     * and a row at 2 goes to 3.
     */
    public void markLogFailed(long id) {
        List<LogRecord> list;
        synchronized (lock) {
            if (isDatabaseClosed()) {
                return;
            }
            LogRecord logRecord = null;
            list = null;
            try {
                list = logRecordDao.queryBuilder().where(LogRecordDao.Properties.Id.eq(Long.valueOf(id))).list();
            } catch (Throwable th) {
                LogUtil.logError(th, "failed to queryLogRecord(long id)");
            }
            if (!n.isEmpty(list)) {
                logRecord = list.get(0);
            }
            // A missing row, or a query that threw, makes the call do nothing.
            if (logRecord == null) {
                return;
            }
            // The first failure time is written only when the stored value is null or 0, so later
            // failures keep the original time.
            if (logRecord.getFirstFailTimestamp() == null || logRecord.getFirstFailTimestamp().longValue() == 0) {
                logRecord.setFirstFailTimestamp(System.currentTimeMillis());
            }
            logRecord.setFailedCount((logRecord.getFailedCount() != null ? logRecord.getFailedCount().intValue() : 0) + 1);
            try {
                logRecordDao.update(logRecord);
            } catch (Throwable th) {
                LogUtil.logError(th, "failed to updateFailureLog(long id)");
            }
        }
    }

    /**
     * Rows that fail to parse, and rows that parse into an event with neither eventPackage nor
     * statPackage, are dropped without logging. The result can therefore be an empty array.
     */
    public final ClientLog.ReportEvent[] toReportEvents(List<LogRecord> list) {
        Function0<Boolean> lazySupplier;
        if (n.isEmpty(list)) {
            return null;
        }
        ArrayList events = new ArrayList();
        for (LogRecord logRecord : list) {
            if (logRecord != null) {
                try {
                    ClientLog.ReportEvent event = MessageNano.mergeFrom(new ClientLog.ReportEvent(), logRecord.getLogContent());
                    lazySupplier = LogUtil.enabledFlag;
                    if (!(event == null || (event.eventPackage == null && event.statPackage == null))) {
                        // The event id is always overwritten with the row id, or 0 when the row id
                        // is null, so deleteLogsForEvents can later remove exactly these rows.
                        event.clientIncrementId = logRecord.getId() == null ? 0 : logRecord.getId().longValue();
                        events.add(event);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        return (ClientLog.ReportEvent[]) events.toArray(new ClientLog.ReportEvent[0]);
    }

    /**
     * Encodes each record's stored bytes together with its row id through LogRecordEncoder and
     * packs them into one batch. The batch is then gzipped and, if any record is sensitive,
     * encrypted as a whole. Records with null or empty content are left out, and their ids are not
     * in the returned LogBatch.
     */
    public final LogBatch wrapLogRecordsToBytes(List<LogRecord> list) {
        byte[] batchBytes;
        boolean isSensitive = false;
        if (n.isEmpty(list)) {
            return null;
        }
        ArrayList wrappedRecords = new ArrayList();
        ArrayList<Long> ids = new ArrayList<>();
        for (LogRecord logRecord : list) {
            if (logRecord != null) {
                byte[] logContent = logRecord.getLogContent();
                if (logContent != null && logContent.length != 0) {
                    try {
                        // A null or empty result, or any throw, abandons this path. The whole list
                        // is then rebuilt with wrapLogRecordsToBytesBackup, and everything wrapped
                        // so far is discarded.
                        byte[] wrapped = LogRecordEncoder.wrapLogRecordBytes(logContent, logRecord.getId());
                        if (wrapped == null || wrapped.length == 0) {
                            return wrapLogRecordsToBytesBackup(list);
                        }
                        wrappedRecords.add(wrapped);
                        if (logRecord.getId() != null) {
                            ids.add(logRecord.getId());
                        }
                        if (logRecord.getIsSensitive() != null && logRecord.getIsSensitive().booleanValue()) {
                            isSensitive = true;
                        }
                    } catch (Throwable th) {
                        // Errors other than OutOfMemoryError are reported. In test mode they go to
                        // the sampled logger. Otherwise they are stored as the
                        // logging_proto_encoder user parameter when LogDebugCheck allows the
                        // environment level. The fallback runs in either case.
                        if (!(th instanceof OutOfMemoryError)) {
                            if (LogManager.isTestModeEnabled()) {
                                LogUtil.logErrorSampled(th, "failed to wrapLogRecordsToBytes", 0.0f, 4);
                            } else if (LogDebugCheck.isEnabled(LogManager.config.getEnvironmentLevel())) {
                                LogManagerHolder.logManager.setUserParam("logging_proto_encoder", new StringBuilder("failed to wrapLogRecordsToBytes").append(Log.getStackTraceString(th)).toString());
                            }
                        }
                        return wrapLogRecordsToBytesBackup(list);
                    }
                }
            }
        }
        try {
            // If even the packaging step throws, the backup path is tried over the full list as
            // well.
            batchBytes = LogRecordEncoder.packageBatchReportEventBytes(wrappedRecords);
        } catch (Throwable th) {
            if (!(th instanceof OutOfMemoryError)) {
                if (LogManager.isTestModeEnabled()) {
                    LogUtil.logErrorSampled(th, "failed to packageBatchReportEventBytes", 0.0f, 4);
                } else if (LogDebugCheck.isEnabled(LogManager.config.getEnvironmentLevel())) {
                    LogManagerHolder.logManager.setUserParam("logging_proto_encoder", new StringBuilder("failed to packageBatchReportEventBytes").append(Log.getStackTraceString(th)).toString());
                }
            }
            return wrapLogRecordsToBytesBackup(list);
        }
        // A null or empty batch, gzip output or encrypted output each end in null rather than an
        // empty LogBatch.
        if (batchBytes == null || batchBytes.length == 0) {
            return null;
        }
        byte[] compressed = GzipUtils.gzipCompress(batchBytes);
        if (compressed == null || compressed.length == 0) {
            return null;
        }
        // One sensitive record makes the whole batch encrypted and flagged as sensitive in the
        // LogBatch.
        if (isSensitive) {
            compressed = LogManager.rawOptions.getEncryptor().encrypt(compressed);
        }
        if (compressed == null || compressed.length == 0) {
            return null;
        }
        return new LogBatch(compressed, ids, isSensitive);
    }

    /**
     * Parses each record into a ReportEvent and serializes them together as one BatchReportEvent.
     * Unlike the main path, a record that fails to parse is reported and skipped rather than
     * ending the method, and its id is left out of the batch.
     */
    public final LogBatch wrapLogRecordsToBytesBackup(List<LogRecord> list) {
        Function0<Boolean> lazySupplier;
        boolean isSensitive = false;
        if (n.isEmpty(list)) {
            return null;
        }
        ArrayList events = new ArrayList();
        ArrayList<Long> ids = new ArrayList<>();
        for (LogRecord logRecord : list) {
            if (logRecord != null) {
                byte[] logContent = logRecord.getLogContent();
                if (logContent != null && logContent.length != 0) {
                    try {
                        ClientLog.ReportEvent event = MessageNano.mergeFrom(new ClientLog.ReportEvent(), logContent);
                        lazySupplier = LogUtil.enabledFlag;
                        if (!(event == null || (event.eventPackage == null && event.statPackage == null))) {
                            // Keeps an id already set inside the stored event. It falls back to
                            // the row id only when that id is 0 or negative, whereas
                            // toReportEvents always overwrites it.
                            if (event.clientIncrementId <= 0) {
                                event.clientIncrementId = logRecord.getId() == null ? 0 : logRecord.getId().longValue();
                            }
                            events.add(event);
                            if (logRecord.getId() != null) {
                                ids.add(logRecord.getId());
                            }
                            if (logRecord.getIsSensitive() != null && logRecord.getIsSensitive().booleanValue()) {
                                isSensitive = true;
                            }
                        }
                    } catch (Throwable th) {
                        if (!(th instanceof OutOfMemoryError)) {
                            if (LogManager.isTestModeEnabled()) {
                                LogUtil.logErrorSampled(th, "failed to wrapLogRecordsToBytesBackup", 0.0f, 4);
                            } else if (LogDebugCheck.isEnabled(LogManager.config.getEnvironmentLevel())) {
                                LogManagerHolder.logManager.setUserParam("logging_proto_encoder", new StringBuilder("failed to wrapLogRecordsToBytesBackup").append(Log.getStackTraceString(th)).toString());
                            }
                        }
                    }
                }
            }
        }
        // If no record survives parsing, null is returned before anything is serialized.
        if (n.isEmpty(events)) {
            return null;
        }
        ClientLog.BatchReportEvent batchEvent = new ClientLog.BatchReportEvent();
        batchEvent.event = (ClientLog.ReportEvent[]) events.toArray(new ClientLog.ReportEvent[0]);
        byte[] bytes = null;
        try {
            // A serialization failure is reported the same way as in the main path. It then leaves
            // bytes null, so the next check returns null.
            bytes = MessageNano.toByteArray(batchEvent);
        } catch (Throwable th) {
            if (!(th instanceof OutOfMemoryError)) {
                if (LogManager.isTestModeEnabled()) {
                    LogUtil.logErrorSampled(th, "failed to wrapLogRecordsToBytesBackup", 0.0f, 4);
                } else if (LogDebugCheck.isEnabled(LogManager.config.getEnvironmentLevel())) {
                    LogManagerHolder.logManager.setUserParam("logging_proto_encoder", new StringBuilder("failed to wrapLogRecordsToBytesBackup").append(Log.getStackTraceString(th)).toString());
                }
            }
        }
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        byte[] compressed = GzipUtils.gzipCompress(bytes);
        if (compressed == null || compressed.length == 0) {
            return null;
        }
        if (isSensitive) {
            compressed = LogManager.rawOptions.getEncryptor().encrypt(compressed);
        }
        if (compressed == null || compressed.length == 0) {
            return null;
        }
        return new LogBatch(compressed, ids, isSensitive);
    }

    /**
     * Returns true only when a row was inserted. A null event, the DROP state, an empty or failed
     * serialization, or a closed database each give false; an event over the size limit throws
     * instead.
     */
    public boolean addLog(ClientLog.ReportEvent reportEvent, boolean isHighFreq) {
        if (reportEvent == null) {
            return false;
        }
        LogRecord logRecord = new LogRecord();
        if (this.logState == LogPolicyHolder.LogState.DROP) {
            return false;
        }
        if (this.logState == LogPolicyHolder.LogState.DELAY) {
            logRecord.setIsDelayedLog(true);
        }
        if (isHighFreq) {
            logRecord.setIsHighFreq(true);
        }
        FirstOpenedApp firstOpenedApp = null;
        byte[] bytes = null;
        try {
            bytes = MessageNano.toByteArray(reportEvent);
        } catch (Throwable th) {
            LogUtil.logError(th, "failed toByteArray when addLog");
        }
        if (bytes != null && bytes.length != 0) {
            // 2097152 bytes is 2 × 1024 × 1024, that is 2 MiB. This exception is not caught here
            // and reaches the caller.
            if (bytes.length > 2097152) {
                throw new IllegalArgumentException("event too big");
            }
            logRecord.setLogContent(bytes);
            // Records needing encryption or carrying wifi, base station or opened-app data are sensitive
            boolean isSensitive;
            CommonPackage commonPackage = reportEvent.commonPackage;
            // A null commonPackage counts as not needing encryption, so sensitivity then depends
            // on the stat package. needEncrypt set to true marks the record sensitive on its own.
            if (commonPackage != null ? !commonPackage.needEncrypt : true) {
                StatPackage statPackage = reportEvent.statPackage;
                ClientStat.WiFiStatEvent wifiStatEvent;
                WifiInfo2[] wifiInfos;
                ClientStat.BaseStationStatEvent baseStationStatEvent;
                BaseStationInfo[] baseStationInfos;
                if (statPackage != null && (wifiStatEvent = statPackage.wifiStatEvent) != null
                        && (wifiInfos = wifiStatEvent.wifi) != null && wifiInfos.length != 0) {
                    isSensitive = true;
                } else if (statPackage != null && (baseStationStatEvent = statPackage.baseStationStatEvent) != null
                        && (baseStationInfos = baseStationStatEvent.baseStation) != null && baseStationInfos.length != 0) {
                    isSensitive = true;
                } else {
                    if (statPackage != null) {
                        ClientStat.OpenedAppStatEvent openedAppStatEvent = statPackage.openedAppStatEvent;
                        if (openedAppStatEvent != null) {
                            firstOpenedApp = openedAppStatEvent.firstOpenedApp;
                        }
                    }
                    // The opened-app case needs both a firstOpenedApp and a non-zero
                    // enterBackgroundTimestamp. For example, a set firstOpenedApp with a timestamp
                    // of 0 is not sensitive. With no stat package, firstOpenedApp stays null, so
                    // the short-circuit never dereferences a null statPackage.
                    isSensitive = firstOpenedApp != null && statPackage.openedAppStatEvent.enterBackgroundTimestamp != 0L;
                }
            } else {
                isSensitive = true;
            }
            if (isSensitive) {
                logRecord.setIsSensitive(true);
            }
            // The timestamp is taken before waiting for lock, so it records when the event was
            // accepted, not when the insert ran.
            logRecord.setClientTimestamp(System.currentTimeMillis());
            synchronized (lock) {
                if (isDatabaseClosed()) {
                    return false;
                }
                try {
                    // Only the insert runs under lock. Serialization and classification happen
                    // before it, which keeps the lock hold short.
                    logRecordDao.insert(logRecord);
                    return true;
                } catch (Throwable th) {
                    LogUtil.logError(th, "failed to insert record when addLog");
                    return false;
                }
            }
        }
        return false;
    }
}
