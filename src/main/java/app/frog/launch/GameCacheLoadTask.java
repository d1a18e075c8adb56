/*
 * Reads a game's cached info for the given id off the calling thread and, when a cache entry
 * exists, removes that game's files from older versions before handing the info to the manager
 * through cacheGameInfo.
 */
package app.frog.launch;

import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;

public class GameCacheLoadTask implements Runnable {
    public final FrogGameManager listener;
    public final String gameId;

    @Override
    public void run() {
        //读缓存
        FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(gameId);
        if (gameInfo != null) {
            // Pruning runs before the manager sees the info, using the cached version as the one
            // to keep; a cache miss skips both steps.
            FrogResourceBiz.clearNotLatestGameFiles(gameId, gameInfo.getGameVersion());
            listener.cacheGameInfo(gameInfo);
        }
    }

    public GameCacheLoadTask(FrogGameManager listener, String gameId) {
        this.listener = listener;
        this.gameId = gameId;
    }
}
