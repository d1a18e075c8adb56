/*
 * Background task that drains the tracker's pending queue and sends each event through the
 * EventSink service, subject to a weight-based sampling check. While the tracker has no config,
 * events stay queued.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.util.concurrent.ConcurrentLinkedQueue;

public class EventQueueFlushTask extends BackgroundTask {
    public final AdEventTracker queueHolder;

    public EventQueueFlushTask(AdEventTracker taskQueue) {
        super();
        queueHolder = taskQueue;
    }

    /**
     * 取出队列中的事件
     * 上报每一个事件
     */
    @Override
    public void flushQueue() {
        //配置是否准备
        if (queueHolder.config == null) {
            return;
        }
        AdEvent event;
        ConcurrentLinkedQueue<AdEvent> pendingTaskQueue = queueHolder.pending;
        // poll removes each event before it is sent, so a skipped or unsampled event is gone.
        while ((event = pendingTaskQueue.poll()) != null) {
            logEvent(queueHolder.config, event.weight
                    ,event.name, event.toString());

            // The field is re-read on each pass, so a queue the tracker swaps in is drained too.
            pendingTaskQueue = queueHolder.pending;
        }
    }

    private void logEvent(AdEventConfig config, float eventLevel, String type, String content) {
        EventSink logger = ServiceManager.get(EventSink.class);
        if (logger != null && EventSampler.checkWeight(eventLevel)) {
            logger.send(type, content);
        }
    }
}
