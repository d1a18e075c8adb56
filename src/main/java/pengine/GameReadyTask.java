package pengine;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.IGameEngine;

/**
 * Posted by the binder stub for code 8: tells the engine's delegate that the game is ready, in the
 * same way the service reports the other engine events.
 */
public class GameReadyTask implements Runnable {
    public final GameEngineService service;
    public final String engineId;

    public GameReadyTask(GameEngineService service, String engineId) {
        this.service = service;
        this.engineId = engineId;
    }

    @Override
    public void run() {
        IGameEngine iGameEngine = service.getGameEngine(engineId);
        if (iGameEngine != null && iGameEngine.getDelegate() != null) {
            iGameEngine.getDelegate().gameDidReady(iGameEngine);
        } else {
            ZtGameLog.e("Pengine", "onGameReady():please check gameEngineId or check delegate is null?");
        }
    }
}
