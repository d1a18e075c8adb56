package com.kwai.network.core;

import java.util.Map;

/**
 * A trigger of the ad render engine: its manager starts it with execute(); when its event comes
 * it fires, and the manager runs the actions bound to it. A stopped trigger no longer fires.
 */
public abstract class BaseTrigger<T> {
    public final TriggerManager triggerManager;
    public final Map<Integer, ViewHolder> viewHolders;
    public final T triggerConfig;
    public boolean mStopped;

    public BaseTrigger(TriggerManager triggerManager, Map<Integer, ViewHolder> viewHolders, T triggerConfig) {
        this.triggerManager = triggerManager;
        this.viewHolders = viewHolders;
        this.triggerConfig = triggerConfig;
    }

    /** Starts listening for the trigger's event; false when the config starts nothing. */
    public abstract boolean execute();

    /** Stops the trigger and frees what it holds. */
    public void release() {
        stop();
    }

    public void stop() {
        mStopped = true;
    }

    /** The label the engine's logs show for this trigger. */
    public String getTriggerId() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    /** The trigger's event came: the manager runs its actions, unless the trigger was stopped. */
    public void fire() {
        if (!mStopped && triggerManager != null) {
            triggerManager.onTriggered(this);
        }
    }
}
