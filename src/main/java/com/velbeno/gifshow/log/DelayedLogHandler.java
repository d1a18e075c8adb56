/*
 * Polls the log store for records flagged as delayed and uploads them at a low, fixed interval.
 * Each accepted message first schedules the next one after lowFreqIntervalMs and only then checks
 * the network and fetches, so polling continues while offline. After three fetches in a row come
 * back empty, the handler stops scheduling and the loop ends. When LogManager is enabled, records
 * are packed into a byte batch and sent with uploadOptedLogs; otherwise they become ReportEvent
 * objects sent with uploadEvents. Both paths pass log type 3, and both hold the store's lock only
 * around the closed check and the query.
 */
package com.velbeno.gifshow.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.gifshow.log.db.greendao.LogRecord;
import com.velbeno.gifshow.log.db.greendao.LogRecordDao;
import app.logevent.LogBatch;
import app.log.store.LogStore;
import logutil.LogUtil;

import java.util.HashMap;
import java.util.List;

public class DelayedLogHandler extends Handler {

  public final LogHandler manager;

  public DelayedLogHandler(LogHandler manager, Looper looper) {
    super(looper);
    this.manager = manager;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);

    // Only what 0 carrying the shared LogHandler.sendToken drives a poll, so other messages posted
    // to this handler are ignored.
    if (msg.what != 0 || msg.obj != LogHandler.sendToken) {
      return;
    }

    final LogHandler manager = this.manager;
    // Stop polling after three consecutive empty fetches.
    if (manager.delayedEmptyCount.get() >= 3) {
      return;
    }

    final Handler delayedHandler = manager.getDelayedHandler();
    final long intervalMs = manager.lowFreqIntervalMs;
    // The next poll is queued before the network check, so a disconnected device still wakes up
    // every interval.
    delayedHandler.sendMessageDelayed(manager.newSendMessage(), intervalMs);

    if (!NetworkUtils2.isNetworkConnected(manager.context)) {
      return;
    }

    // Any pending delayedRetryTask is cancelled because this pass is about to fetch and upload
    // again.
    delayedHandler.removeCallbacks(manager.delayedRetryTask);

    if (LogManager.isEnabled()) {

      final LogStore logStore = manager.logStore;
      LogBatch batch = null;
      List<LogRecord> records = null;
      boolean closed;
      // The closed check and the query share the lock, so the database cannot close between them;
      // a failed query is logged and leaves records null.
      synchronized (logStore.lock) {
        closed = logStore.isDatabaseClosed();
        if (!closed) {
          try {
            // Each pass takes at most 500 delayed records.
            records = logStore.logRecordDao.queryBuilder()
                .where(LogRecordDao.Properties.IsDelayedLog.eq(Boolean.TRUE)).limit(500)
                .list();
          } catch (Throwable e) {
            LogUtil.logError(e, "failed to getDelayedLogsOpted");
            records = null;
          }
        }
      }
      if (!closed) {
        batch = logStore.wrapLogRecordsToBytes(records);
      }
      // Only a batch with a non-empty msg counts as work and resets the empty streak; anything
      // else adds one to it.
      if (batch != null && batch.msg != null && batch.msg.length != 0) {

        manager.delayedEmptyCount.set(0);
        HashMap<String, String> stats = null;
        // The stats map is built only in test mode and is null otherwise.
        if (LogManager.isTestModeEnabled()) {
          stats = new HashMap<String, String>();
          stats.put("logType", manager.getLogTypeName(3));
          stats.put("processName", LogManager.processName);
        }
        manager.uploadOptedLogs(delayedHandler, batch, stats, 3);
      } else {
        manager.delayedEmptyCount.incrementAndGet();
      }
      return;
    }

    final LogStore logStore = manager.logStore;
    ClientLog.ReportEvent[] events = null;
    List<LogRecord> records = null;
    boolean closed;
    synchronized (logStore.lock) {
      closed = logStore.isDatabaseClosed();
      if (!closed) {
        try {
          records = logStore.logRecordDao.queryBuilder()
              .where(LogRecordDao.Properties.IsDelayedLog.eq(Boolean.TRUE)).limit(500)
              .list();
        } catch (Throwable e) {
          LogUtil.logError(e, "failed to getDelayedLogs");
          records = null;
        }
      }
    }
    if (!closed) {
      events = logStore.toReportEvents(records);
    }
    // A null or empty event array counts toward the three-strike stop just like an empty batch.
    if (events == null || events.length == 0) {
      manager.delayedEmptyCount.incrementAndGet();
      return;
    }

    manager.delayedEmptyCount.set(0);
    HashMap<String, String> stats = null;
    if (LogManager.isTestModeEnabled()) {
      stats = new HashMap<String, String>();
      stats.put("logType", manager.getLogTypeName(3));
      stats.put("processName", LogManager.processName);
    }
    manager.uploadEvents(delayedHandler, events, stats, 3);
  }
}
