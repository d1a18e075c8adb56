package app.download3;

import com.velbeno.gifshow.minigame.tellefen.moreactivitys.activity.TelleFenRelayPublishAlbumActivity;

import zt.game.activityui.CloseAndMoreClickListener;

/**
 * A task run once a check has passed, chosen by kind: kind 7 opens the album page that publishes
 * a video of the game, for a signed-in player.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            CloseAndMoreClickListener listener = (CloseAndMoreClickListener) target;
            TelleFenRelayPublishAlbumActivity.startActivity(listener.component.mGameActivity, listener.component.getCurrentGameId());
        }
    }
}
