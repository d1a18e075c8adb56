package pengine;

import com.kwai.frog.game.combus.log.ZtGameLog;

import ui2.GameCallback;

/**
 * Posted when KRTService is destroyed: stops watching the game processes' callback binders and
 * drops the cached callbacks, so later sends go by broadcast until a game process registers again.
 */
public class CacheClearTask implements Runnable {
    public final GameEngineService service;

    public CacheClearTask(GameEngineService service) {
        this.service = service;
    }

    @Override
    public void run() {
        for (GameCallback callback : service.callbacks.values()) {
            try {
                if (callback.asBinder() != null) {
                    callback.asBinder().unlinkToDeath(service, 0);
                }
            } catch (Throwable tr) {
                ZtGameLog.e("Pengine", "unlink callback failed " + tr.getMessage());
            }
        }
        service.callbacks.clear();
    }
}
