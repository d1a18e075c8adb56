/*
 * Runs one of three deferred actions picked by an int code: telling a Media3 event dispatcher its
 * decoder counters are disabled, writing a non-empty message to a console logger, or storing a
 * client log event and scheduling sending. Any other code does nothing, since the switch has no
 * default. The log branch saves the event through the store's database helper, updates heart beat
 * state for qualifying events, then calls the log handler's scheduleSend(0). Exceptions in that
 * branch are logged, not thrown.
 */
package app.audio;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import app.heartbeat.HeartBeatReporter;
import logutil.LogUtil;
import logoperate.LogOperate;
import proto.StatPackage;
import androidx.media3.exoplayer.DecoderCounters;

import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.frog.game.ztminigame.component.vconsole.VConsoleLogger;
import com.velbeno.gifshow.log.LogHandler;
import com.velbeno.utility.TextUtils;

/**
 * Runs one of several deferred tasks, selected by {@link #taskType}.
 */
public final class DispatchTaskTwo implements Runnable {

    public final int taskType;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        int taskType = this.taskType;
        // Used as a flag: starts at 1 and is cleared to 0 when the event is not a qualifying heart
        // beat.
        int isHeartBeat = 1;
        switch (taskType) {
            case 0:
                {
                    AudioRendererEventListener.EventDispatcher eventDispatcher =
                            (AudioRendererEventListener.EventDispatcher) this.target;
                    DecoderCounters decoderCounters = (DecoderCounters) this.argument;
                    // Entering and leaving the counters' monitor orders this thread after any
                    // writer that held that lock before the dispatch.
                    synchronized (decoderCounters) {}
                    // The dispatcher's listener is its own: it hands the counters on to it.
                    eventDispatcher.disabled(decoderCounters);
                    return;
                }
            case 1:
                {
                    VConsoleLogger logger = (VConsoleLogger) this.target;
                    String message = (String) this.argument;
                    // Null or empty messages are skipped.
                    if (!TextUtils.isEmpty(message)) {
                        logger.log(message);
                    }
                    return;
                }
            case 2:
                {
                    LogOperate operator = (LogOperate) this.target;
                    ClientLog.ReportEvent event = (ClientLog.ReportEvent) this.argument;
                    try {
                        LogOperate.Store logStore = operator.logStore;
                        // Without a store nothing is saved or reported, but sending is still
                        // scheduled below.
                        if (logStore != null) {
                            // saved holds addLog's result and decides which type the heart beat
                            // update receives.
                            boolean saved = logStore.dbHelper.addLog(event, false);
                            StatPackage statPackage = event.statPackage;
                            ClientStat.HeartBeatEvent heartBeatEvent;
                            int type;
                            // Only heart beat events of a type other than 0 and 1 are reported.
                            if (statPackage == null || (heartBeatEvent = statPackage.heartBeatEvent) == null
                                    || (type = heartBeatEvent.type) == 0 || type == 1) {
                                isHeartBeat = 0;
                            }
                            if (isHeartBeat != 0) {
                                // A saved event of type 3 is reported with type 3; if the save
                                // failed, 0 is passed instead.
                                HeartBeatReporter.updateHeartBeat(LogUtil.getLogKey(event),
                                        saved ? event.statPackage.heartBeatEvent.type : 0,
                                        event.clientTimestamp);
                            }
                        }
                        // Reached whether or not a store exists, so a missing store does not stop
                        // sending.
                        LogHandler logHandler = operator.logHandler;
                        if (logHandler != null) {
                            logHandler.scheduleSend(0);
                        }
                    } catch (Exception e) {
                        // An exception from saving or reporting skips the send scheduling; run
                        // still returns normally.
                        LogUtil.logError(e, "LogOperate logEvent, immediate = false");
                    }
                    return;
                }
        }
    }

    /**
     * Argument order is target, argument, then taskType, unlike the field order.
     */
    public DispatchTaskTwo(Object target, Object argument, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }
}
