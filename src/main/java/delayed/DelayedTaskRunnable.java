package delayed;

import com.velbeno.gifshow.minigame.tellefen.moreactivitys.activity.TelleFenAboutActivity;

import zt.game.activityui.ZtGameActivityUIComponent;

/**
 * A task posted for later, chosen by kind: kind 7 opens the About page of an activity UI
 * component's game.
 */
public final class DelayedTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ZtGameActivityUIComponent component = (ZtGameActivityUIComponent) target;
            TelleFenAboutActivity.startAboutActivity(component.mGameActivity, component.getCurrentGameId(), component.eid);
        }
    }
}
