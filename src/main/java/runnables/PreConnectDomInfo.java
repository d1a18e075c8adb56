package runnables;

import com.velbeno.gifshow.minigame.tellefen.core.activity.ZtGameTransitLaunchActivity;

/**
 * A task of the transit page, chosen by kind: kind 8 asks for the game process of the game id
 * (the target) to be closed.
 */
public final class PreConnectDomInfo implements Runnable {
    public final Object target;
    public final int kind;

    public PreConnectDomInfo(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ZtGameTransitLaunchActivity.postCloseGameEvent((String) target);
        }
    }
}
