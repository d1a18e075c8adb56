/*
 * Builds a session's custom batch when called: it merges the given entries into one list, adds
 * them to the session's trigger and task counters, and writes the running totals and the entries'
 * JSON into the logger's batch.
 */
package session;

import com.kuaishou.protobuf.log.event.custom.nano.HybridStatEvent;
import com.kwai.yoda.util.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import batch.StatEvent;

/**
 * Builds a session's custom batch event from the given entries and counts where they came from.
 */
public final class ProtoParseException implements java.util.concurrent.Callable<HybridStatEvent.HybridCustomBatchEvent> {

    private final SessionLogger mLogger;
    private final StatEvent mEvent;
    private final String mTriggerType;
    private final List mEvents;

    public ProtoParseException(SessionLogger logger, StatEvent event, boolean dispatch, String triggerType, List events) {
        mLogger = logger;
        mEvent = event;
        mTriggerType = triggerType;
        mEvents = events;
    }

    @Override
    public HybridStatEvent.HybridCustomBatchEvent call() {
        // Listed entries come first and the single event last; with both null the data is an empty
        // JSON list and no counter moves.
        List<Object> entries = new ArrayList<>();
        if (mEvents != null) {
            entries.addAll(mEvents);
        }
        if (mEvent != null) {
            entries.add(mEvent);
        }
        // The batch is the logger's own object, so every call overwrites the same fields and
        // returns it.
        HybridStatEvent.HybridCustomBatchEvent batch = mLogger.batchStatEvent;
        synchronized (mLogger.sessionState) {
            for (Object entry : entries) {
                // Each entry counts once: trigger "NATIVE" with three entries adds 3 to
                // nativeTriggerCount, and any other trigger, null included, counts as H5.
                if ("NATIVE".equals(mTriggerType)) {
                    mLogger.sessionState.nativeTriggerCount++;
                } else {
                    mLogger.sessionState.h5TriggerCount++;
                }
                if (entry instanceof StatEvent && ((StatEvent) entry).isTaskEvent()) {
                    mLogger.sessionState.taskEventCount++;
                }
            }
            batch.urlPackage = mLogger.loadStatEvent.urlPackage;
            batch.referUrlPackage = mLogger.loadStatEvent.referUrlPackage;
            batch.data = GsonHelper.toJson(entries);
            batch.h5TriggerCount = mLogger.sessionState.h5TriggerCount;
            batch.nativeTriggerCount = mLogger.sessionState.nativeTriggerCount;
            batch.taskEventCount = mLogger.sessionState.taskEventCount;
        }
        return batch;
    }
}
