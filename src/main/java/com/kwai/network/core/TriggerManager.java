package com.kwai.network.core;

/**
 * Runs the actions bound to a trigger of the ad render engine when the trigger fires.
 */
public interface TriggerManager {
    void onTriggered(BaseTrigger<?> trigger);
}
