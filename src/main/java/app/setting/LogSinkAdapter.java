/*
 * Adapts PerfLogger calls to the app's log manager. Every method does nothing until
 * AppUtils2.initialized is true. Once it is, each call builds a client event plus TrackSettings
 * tagged PerfSDK and passes them to LogManagerHolder.logManager. Stats and custom events both go
 * out as custom stat events. Tag maps are forwarded only when they are non-empty and maintenance
 * is inactive. Exceptions go out as exception events, with a heap limit attached for certain crash
 * types.
 */
package app.setting;

import maintenance.MaintenanceState;
import app.runtime.IpcLogSink;
import com.google.gson.JsonObject;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat$CustomStatEvent;
import com.velbeno.gifshow.log.AppUtils2;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;
import drm.ErrorLogger;
import perflog.PerfLogger;
import tracking.TrackSettings;

import java.util.List;
import java.util.Map;

public class LogSinkAdapter implements PerfLogger {
    @Override
    public void logCustomStat(String event, String stringParams, boolean realtime) {
        // Calls made before initialization are dropped here, not queued for later.
        boolean init = AppUtils2.initialized;
        if (init) {
            LogManager2 manager = LogManagerHolder.logManager;

            ClientStat$CustomStatEvent event2 = new ClientStat$CustomStatEvent();
            event2.key = event;
            // A null parameter string is sent as "", so the event value is never null.
            event2.value = stringParams != null ? stringParams : "";

            TrackSettings settings = new TrackSettings();
            // Stat, custom and exception events from this adapter all carry from_azeroth=1 in
            // their extra JSON.
            settings.extra = ErrorLogger.createJsonObject("from_azeroth", "1");
            settings.tag = "PerfSDK";
            settings.realtime = realtime;

            manager.reportCustomStatEvent(event2, settings);
        }
    }

    @Override
    public void logCustomEvent(String event, String stringParams, boolean realtime) {
        boolean init = AppUtils2.initialized;
        if (init) {
            LogManager2 manager = LogManagerHolder.logManager;

            ClientStat$CustomStatEvent event2 = new ClientStat$CustomStatEvent();
            event2.key = event;
            event2.value = stringParams != null ? stringParams : "";

            TrackSettings settings = new TrackSettings();
            settings.extra = ErrorLogger.createJsonObject("from_azeroth", "1");
            settings.tag = "PerfSDK";
            settings.realtime = realtime;

            // Custom events use reportCustomStatEvent too, so they cannot be told apart from
            // logCustomStat calls made with the same arguments.
            manager.reportCustomStatEvent(event2, settings);
        }
    }

    @Override
    public void logTagMap(Map<Integer, ? extends List<String>> stableKeys) {
        boolean init = AppUtils2.initialized;
        if (init) {
            // An empty map is skipped, and so is any map that arrives while MaintenanceState is
            // active.
            if (!stableKeys.isEmpty()) {
                boolean active = MaintenanceState.isActive();
                if (!active) {
                    // The raw Map cast drops the generic types; the manager receives a reference
                    // to the caller's map.
                    LogManagerHolder.logManager.updateTagMap((Map) stableKeys);
                }
            }
        }
    }

    @Override
    public void logException(String endpoint, int crashType, String exceptionMetrics) {
        boolean init = AppUtils2.initialized;
        if (init) {
            LogManager2 manager = LogManagerHolder.logManager;

            ClientEvent.ExceptionEvent event = new ClientEvent.ExceptionEvent();
            event.message = endpoint;
            event.type = crashType;
            // Null metrics are sent as "", matching how the stat methods treat null parameters.
            event.exceptionMetrics = exceptionMetrics != null ? exceptionMetrics : "";

            TrackSettings settings = new TrackSettings();
            // Unlike the stat methods, this method does not set realtime.
            settings.tag = "PerfSDK";

            JsonObject payload;
            // Crash types 1, 3, 4 and 5 also carry heapLimit from IpcLogSink: type 3 gets
            // from_azeroth and heapLimit, while type 2 gets from_azeroth only.
            switch (crashType) {
                case 1:
                case 3:
                case 4:
                case 5:
                    payload = ErrorLogger.createJsonObject("from_azeroth", "1");
                    payload.addProperty("heapLimit", IpcLogSink.getHeapLimit());
                    break;
                default:
                    payload = ErrorLogger.createJsonObject("from_azeroth", "1");
            }

            settings.extra = payload;

            manager.reportExceptionEvent(event, settings);
        }
    }
}
