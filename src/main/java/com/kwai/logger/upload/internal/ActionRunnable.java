package com.kwai.logger.upload.internal;

import com.kwai.network.core.BaseTrigger;

/**
 * A runnable the shrinker shared between several jobs; index selects the job and target is its
 * object. Index 1: a timed trigger's delay is over, so target fires.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int index;

    public ActionRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 1) {
            ((BaseTrigger<?>) target).fire();
        }
    }
}
