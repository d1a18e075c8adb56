package launcher;

import android.net.Uri;

import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.velbeno.utility.plugin.PluginManager;

/**
 * Starts a game again from its launch scheme after its engine was released; the engine posts it
 * with a short delay so the old activity is gone first. The type 1 is the engine's restart.
 */
public class RestartRunnable implements Runnable {
    public final String mUrl;
    public final int mType;

    public RestartRunnable(String url, int type) {
        mUrl = url;
        mType = type;
    }

    @Override
    public void run() {
        PluginManager.get(MiniGameEntrancePlugin.class).startGameActivity(Uri.parse(mUrl));
    }
}
