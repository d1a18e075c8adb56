/*
 * Turns player actions into calls on a ScheduledTask. It scans the action's params for two keys:
 * one marks the interstitial's first frame as started, the other runs the task. Only the keys are
 * inspected; values and any other keys are ignored.
 */
package com.kwai.network.core;

import com.kwai.network.feature.interstitial.kwai.KwaiInterstitialFragment;

import java.util.Iterator;
import java.util.Map;

import app.connection.Intrinsics;

public final class PlayerCallbackAdapter implements Player {
    public final ScheduledTask target;

    public PlayerCallbackAdapter(ScheduledTask scheduledTask) {
        this.target = scheduledTask;
    }

    @Override
    public void handleAction(PlayerAction playerAction) {
        Intrinsics.checkNotNullParameter(playerAction, "action");
        Map<String, String> params = playerAction.params;
        // An action without params has nothing to dispatch.
        if (params == null) {
            return;
        }
        Iterator<Map.Entry<String, String>> itr = params.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<String, String> p = itr.next();
            String key = p.getKey();
            if (key == null) {
                continue;
            }
            switch (key) {
                case "firstFrameStarted":
                    ScheduledTask listener = this.target;
                    // For this key the target must be a KwaiInterstitialFragment, since it is cast
                    // before the flag is set.
                    if (listener != null) {
                        ((KwaiInterstitialFragment) listener).firstFrameStarted = true;
                    }
                    break;
                case "finishActivity":
                    ScheduledTask listener2 = this.target;
                    if (listener2 != null) {
                        // Runs the task when finishActivity is among the keys.
                        listener2.execute();
                    }
                    break;
            }
        }
    }
}
