/*
 * Collects ad events through one shared tracker. Before start() runs, events wait in a queue;
 * start() stores the config, sets the static flag and submits an EventQueueFlushTask for this
 * tracker. Later events go straight to the EventSink service, subject to sampling by weight.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdEventTracker {
    public final ConcurrentLinkedQueue<AdEvent> pending = new ConcurrentLinkedQueue<>();
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static boolean initializing = false;
    public AdEventConfig config;
    public JSONObject extras;
    public boolean debug = false;
    public boolean forceRun = false;

    /**
     * Lazy singleton held in GameConfigManager; it is synchronized, so concurrent first calls
     * share one instance.
     */
    public static synchronized AdEventTracker getInstance() {
        if (GameConfigManager.adManager == null) {
            GameConfigManager.adManager = new AdEventTracker();
        }
        return GameConfigManager.adManager;
    }


    public void enqueue(AdEvent eventItem) {
        // events are buffered (at most about 500) until start() has run
        synchronized (this) {
            if (!initialized.get()) {
                // The size check runs before adding, so the queue can reach 501 entries; any later
                // event is dropped without notice.
                if (this.pending.size() > 500) {
                    return;
                }
                this.pending.add(eventItem);
                return;
            }
        }
        if (this.config != null) {
            float weight = eventItem.weight;
            String name = eventItem.name;
            String payload = eventItem.toString();
            EventSink eventSink = ServiceManager.get(EventSink.class);
            // Both the sink and the sampler must allow the event; otherwise it is discarded, not
            // requeued.
            if (eventSink != null && EventSampler.checkWeight(weight)) {
                eventSink.send(name, payload);
            }
        }
    }


    public synchronized void start(AdEventConfig adEventConfig, JSONObject extras, boolean debug, boolean forceRun) {
        if (!initialized.get() && !initializing) {
            initializing = true;
            this.config = adEventConfig;
            this.extras = extras;
            this.debug = debug;
            this.forceRun = forceRun;
            initialized.set(true);
            initializing = false;
            TaskExecutor.execute(new EventQueueFlushTask(this));
        }
    }
}
