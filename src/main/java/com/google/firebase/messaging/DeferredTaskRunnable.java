package com.google.firebase.messaging;

import game.bridge.ActivityHost;
import zt.game.activityui.ZtGameActivityUIComponent;

/**
 * A small task the shrinker gathered here, chosen by kind: kind 7 restarts the game of an activity
 * UI component in this process, from its launch link or else by its id, and closes the current
 * game activity without ending the process.
 */
public final class DeferredTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ZtGameActivityUIComponent component = (ZtGameActivityUIComponent) target;
            if (component.mGameActivity instanceof ActivityHost) {
                ActivityHost host = (ActivityHost) component.mGameActivity;
                host.restartGame(component.getLaunchOptionValue("scheme"), component.getCurrentGameId());
                host.finish(false);
            }
        }
    }
}
