package realtime;

import java.util.Map;

import logmodel.LogEvent;
import logsink.LogSink;
import logsink.LogSinkFactory;
import obiwan.ObiwanRealTimeConfig;

/**
 * Real-time logging: on a trigger (launch, timer, broadcast) every logger's sink puts its lines into
 * the files at once, so a retrieval finds them.
 */
public final class RealTimeLog {
    /** The real-time settings in force; set at launch finish even when real-time logging stays off. */
    public static volatile ObiwanRealTimeConfig config;

    private RealTimeLog() {
    }

    /**
     * Flushes every sink, marking the flush in each log with its reason (e.g. "LAUNCH").
     */
    public static void flush(String reason) {
        for (Map.Entry<String, LogSink> entry : LogSinkFactory.sinks.entrySet()) {
            LogEvent marker = new LogEvent();
            marker.timestamp = System.currentTimeMillis();
            marker.level = 4;
            marker.path = "obiwan";
            marker.tag = "realtime";
            marker.message = "flush::" + reason;
            entry.getValue().flush(marker, null);
        }
    }
}
