/*
 * Uploads the newest non-delayed log records on demand, taking up to count of them per run and
 * sending them through lowFreqHandler as log type 4. Nothing is fetched while the device is
 * offline. When LogManager is enabled, the records are packed into a LogBatch marked as latest and
 * sent with uploadOptedLogs; otherwise they are converted to report events and sent with
 * uploadEvents. Around the upload, the task sets manager.sendingPaused and cancels
 * lowFreqRetryTask, and it clears the flag once the upload call returns.
 */
package com.velbeno.gifshow.log;

import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.gifshow.log.db.greendao.LogRecord;
import com.velbeno.gifshow.log.db.greendao.LogRecordDao;
import app.logevent.LogBatch;
import app.log.store.LogStore;
import logutil.LogUtil;
import task.RetryTask;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class LatestLogsTask extends RetryTask {

  public final LogHandler manager;
  public final int count;

  public LatestLogsTask(LogHandler manager, int count) {
    this.manager = manager;
    this.count = count;
  }

  @Override
  public void execute() {
    // Offline runs return at once, and this task schedules no retry.
    if (!NetworkUtils2.isNetworkConnected(manager.context)) {
      return;
    }

    if (LogManager.isEnabled()) {
      final LogStore logStore = manager.logStore;
      LogBatch batch = null;
      List<LogRecord> records = null;
      boolean closed;
      // The lock covers both the closed check and the query, so the database cannot close in
      // between; the conversion runs after the lock is released.
      synchronized (logStore.lock) {
        closed = logStore.isDatabaseClosed();
        if (!closed) {
          try {
            QueryBuilder<LogRecord> builder = logStore.logRecordDao.queryBuilder();
            Property property = LogRecordDao.Properties.IsDelayedLog;
            // The null branch treats rows with no IsDelayedLog value as non-delayed. Ordering by
            // Id descending with a limit keeps the highest Ids: with Ids 1 to 120 and a count of
            // 50, rows 120 down to 71 are returned.
            records = builder.whereOr(property.eq(Boolean.FALSE), property.isNull())
                .orderDesc(LogRecordDao.Properties.Id).limit(count).list();
          } catch (Throwable e) {
            LogUtil.logError(e, "failed to getLatestLogsOpted");
            records = null;
          }
        }
      }
      if (!closed) {
        batch = logStore.wrapLogRecordsToBytes(records);
      }
      // An empty or missing batch returns before sendingPaused is touched.
      if (batch == null || batch.msg == null || batch.msg.length == 0) {
        return;
      }

      // The latest-log flag is set on the batch before it is passed to uploadOptedLogs.
      batch.isLatestLog = true;

      // Sending is paused and any pending lowFreqRetryTask is removed before this upload starts.
      manager.sendingPaused = true;
      manager.lowFreqHandler.removeCallbacks(manager.lowFreqRetryTask);

      final HashMap<String, String> stats = LogManager.isTestModeEnabled() ? new HashMap<String, String>() : null;
      if (stats != null) {
        stats.put("logType", manager.getLogTypeName(4));
        stats.put("processName", LogManager.processName);
      }
      manager.uploadOptedLogs(manager.lowFreqHandler, batch, stats, 4);
    } else {

      final LogStore logStore = manager.logStore;
      ClientLog.ReportEvent[] events = null;
      List<LogRecord> records = null;
      boolean closed;
      synchronized (logStore.lock) {
        closed = logStore.isDatabaseClosed();
        if (!closed) {
          try {
            QueryBuilder<LogRecord> builder = logStore.logRecordDao.queryBuilder();
            Property property = LogRecordDao.Properties.IsDelayedLog;
            records = builder.whereOr(property.eq(Boolean.FALSE), property.isNull())
                .orderDesc(LogRecordDao.Properties.Id).limit(count).list();
          } catch (Throwable e) {
            // A failed query is only logged; records keeps its initial null, so the conversion
            // gets null.
            LogUtil.logError(e, "failed to getLatestLogs");
          }
        }
      }
      if (!closed) {
        events = logStore.toReportEvents(records);
      }
      if (events == null || events.length == 0) {
        return;
      }

      manager.sendingPaused = true;
      manager.lowFreqHandler.removeCallbacks(manager.lowFreqRetryTask);

      // In this branch the stats map is always created with the log type, and the process name is
      // added only in test mode.
      final HashMap<String, String> stats = new HashMap<String, String>();
      stats.put("logType", manager.getLogTypeName(4));

      if (LogManager.isTestModeEnabled()) {
        stats.put("processName", LogManager.processName);
      }

      manager.uploadEvents(manager.lowFreqHandler, events, stats, 4);
    }

    // This line is reached only after one of the upload calls; every early return leaves
    // sendingPaused unchanged.
    manager.sendingPaused = false;
  }
}
