package tasks;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.IGameEngine;

import pengine.GameEngineService;

/**
 * Posted by GameEngineService.close when the game process reports that its activity stopped:
 * tells the engine's delegate. mode is the value the service passes (2 for close).
 */
public class ProcessTask implements Runnable {
    public final GameEngineService service;
    public final String engineId;
    public final int mode;

    public ProcessTask(GameEngineService service, String engineId, int mode) {
        this.service = service;
        this.engineId = engineId;
        this.mode = mode;
    }

    @Override
    public void run() {
        IGameEngine iGameEngine = service.getGameEngine(engineId);
        if (iGameEngine != null && iGameEngine.getDelegate() != null) {
            iGameEngine.getDelegate().onStop(iGameEngine);
        } else {
            ZtGameLog.e("Pengine", "onGameEngineClose():please check gameEngineId or check delegate is null?");
        }
    }
}
