package aegon.chrome.net;

import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.download.FrogDownloadManager;

import java.util.Collections;

/**
 * App task the shrinker placed in a library package, chosen by type (2: a launched game whose info
 * is cached gets its package upgraded in the background when it is marked for auto-download and
 * out of date; a launch by eid has no cached info and does nothing).
 */
public final class GameUpgradeTask implements Runnable {
    public final String eid;
    public final FrogGameInfo gameInfo;
    public final int type;

    public GameUpgradeTask(String eid, FrogGameInfo gameInfo, int type) {
        this.eid = eid;
        this.gameInfo = gameInfo;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 2 && gameInfo != null) {
            FrogDownloadManager.getInstance().checkAndUpgradeGame(Collections.singletonList(gameInfo));
        }
    }
}
