/*
 * Trigger that fires repeatedly on a timer. execute starts the HeartBeatTimer with the configured
 * interval and count, each tick calls fire, and release stops the trigger and then the timer.
 */
package com.kwai.network.core;

import java.util.Map;

/**
 * 心跳触发器
 */

public class HeartBeatTrigger extends 
     BaseTrigger 
    <
     HeartBeatConfig 
    > {
    public final 
     HeartBeatTimer 
    timer = new 
     HeartBeatTimer 
    ();

    public final 
     HeartBeatConfig 
    config;

    public 
     HeartBeatTrigger 
    (TriggerManager viewController, 
    Map<Integer, 
     ViewHolder 
    > viewHolders, 
     HeartBeatConfig 
    options) {
        super(viewController, viewHolders, options);
        this.config = options;
    }

    /**
     * The tick times are not used; every heartbeat simply fires the trigger.
     */
    private void onHeartBeat(long currentTime, long startTime, long lastHeartTime) {
        fire();
    }

    @Override
    public boolean 
     execute 
    () {
        AdLogger.log("ADBrowserLogger", "触发器将要执行了execute 触发器类型：ADHeartBeatTrigger 触发器key: " + getTriggerId());
        // Both count and intervalMs must be positive; otherwise nothing starts and execute returns
        // false.
        if (config.count > 0 && config.intervalMs > 0) {
            timer.start(config.intervalMs, config.count, (currentTime, startTime, lastHeartTime
            ) -> {
                onHeartBeat(currentTime, startTime, lastHeartTime);
            });
            return true;
        }
        return false;
    }

    @Override
    public void 
     release 
    () {
        stop();
        timer.stop();
    }
}
