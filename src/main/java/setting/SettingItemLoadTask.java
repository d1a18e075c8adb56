package setting;

import com.velbeno.gifshow.minigame.tellefen.moreactivitys.activity.TelleFenSettingActivity;

import java.lang.ref.WeakReference;

/**
 * Checks, off the main thread, whether a mini-game has settings to show, and hands the answer to
 * the settings page held by the weak reference. type names the check; 1 is the game's settings.
 */
public final class SettingItemLoadTask implements Runnable {
    public final String gameId;
    public final String appId;
    public final WeakReference weakReference;
    public final int type;

    public SettingItemLoadTask(String gameId, String appId, WeakReference weakReference, int type) {
        this.gameId = gameId;
        this.appId = appId;
        this.weakReference = weakReference;
        this.type = type;
    }

    @Override
    public void run() {
        TelleFenSettingActivity.onSettingItemChecked(gameId, appId, weakReference);
    }
}
