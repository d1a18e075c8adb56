package manager;

import app.frog.launch.FrogGameManager;

import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;

/**
 * Run when a game's process ends: the game files older than the cached version, kept while the
 * game was running, are cleared, and the cached info is stored again.
 */
public class ClearLocalGameTask implements Runnable {
    private final FrogGameManager mGameManager;
    private final String mGameId;

    public ClearLocalGameTask(FrogGameManager gameManager, String gameId) {
        mGameManager = gameManager;
        mGameId = gameId;
    }

    @Override
    public void run() {
        FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(mGameId);
        if (gameInfo == null) {
            return;
        }
        FrogResourceBiz.clearNotLatestGameFiles(mGameId, gameInfo.getGameVersion());
        mGameManager.cacheGameInfo(gameInfo);
    }
}
