/*
 * A trigger that fires after a delay: execute posts an ActionRunnable for this trigger on the
 * handler's mainHandler, using config.timestamp as the delay in milliseconds, and release cancels
 * it.
 */
package com.kwai.network.core;

import com.kwai.logger.upload.internal.ActionRunnable;

import java.util.Map;

public class TimeoutTrigger extends BaseTrigger<ItemListMessage2> {

    public final ItemListMessage2 config;
    public final TriggerHandler handler = new TriggerHandler();

    public TimeoutTrigger(TriggerManager triggerManager, Map<Integer, ViewHolder> views, ItemListMessage2 config) {
        super(triggerManager, views, config);
        this.config = config;
    }


    @Override
    public void release() {
        stop();
        // Passing null removes every pending callback and message, so a queued timeout cannot fire
        // after release.
        handler.mainHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public boolean execute() {
        AdLogger.log("ADBrowserLogger",
                new StringBuilder("触发器将要执行了execute 触发器类型：ADTimeoutTrigger 触发器key: ")
                .append(getTriggerId()).toString());
        long duration = config.timestamp;
        // A zero or negative delay schedules nothing and returns false.
        if (duration <= 0L) {
            return false;
        }
        handler.mainHandler.postDelayed(new ActionRunnable(this, 1), duration);
        return true;
    }
}
