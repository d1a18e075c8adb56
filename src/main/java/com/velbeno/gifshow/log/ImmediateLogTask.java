/*
 * Uploads a batch of report events at once when the device has a network connection; otherwise it
 * stores a lone event in the log store. On that offline path, a heartbeat event whose type is
 * neither 0 nor 1 also updates HeartBeatReporter with its log key and client timestamp.
 */
package com.velbeno.gifshow.log;

import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import app.heartbeat.HeartBeatReporter;
import app.log.store.LogStore;
import logutil.LogUtil;
import proto.StatPackage;
import task.RetryTask;

import java.util.HashMap;

public class ImmediateLogTask extends RetryTask {

  public final ClientLog.ReportEvent[] events;
  public final LogHandler manager;

  public ImmediateLogTask(LogHandler manager, ClientLog.ReportEvent[] events) {
    this.manager = manager;
    this.events = events;
  }

  @Override
  public void execute() {

    final HashMap<String, String> stats;
    // The stats map is built only in test mode; in any other mode null is passed to uploadEvents.
    if (LogManager.isTestModeEnabled()) {
      stats = new HashMap<String, String>();
      stats.put("logType", manager.getLogTypeName(0));
      stats.put("processName", LogManager.processName);
    } else {
      stats = null;
    }

    if (NetworkUtils2.isNetworkConnected(manager.context)) {
      manager.uploadEvents(manager.lowFreqHandler, events, stats, 0);
      return;
    }

    LogManager.logger().log("LogHandler",
        "immediately log downgrade into lowFreq log cause no network connected", new Object[0]);

    // Only a batch of exactly one event is kept offline; an empty batch or one with several events
    // is dropped here.
    final ClientLog.ReportEvent singleEvent = events.length == 1 ? events[0] : null;
    if (singleEvent == null) {
      return;
    }

    final LogStore dbStore = manager.logStore;
    if (dbStore == null) {
      return;
    }

    final boolean inserted = dbStore.addLog(singleEvent, false);
    final StatPackage pkg = singleEvent.statPackage;
    final ClientStat.HeartBeatEvent beat = pkg != null ? pkg.heartBeatEvent : null;
    if (beat == null || beat.type == 0 || beat.type == 1) {
      return;
    }

    final String id = LogUtil.getLogKey(singleEvent);
    LogManager.logger().log("LogHandler",
        "heart beat event inserted into database, result = " + inserted +
            ", type = " + singleEvent.statPackage.heartBeatEvent.type + ", key = " + id, new Object[0]);

    // If the insert failed, type 0 is reported, so the heartbeat key is still updated but without
    // the event's type.
    final int type = inserted ? singleEvent.statPackage.heartBeatEvent.type : 0;
    HeartBeatReporter.updateHeartBeat(id, type, singleEvent.clientTimestamp);
  }
}
