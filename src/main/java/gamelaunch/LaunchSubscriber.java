package gamelaunch;

import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Loads the game info cache on the first launch, off the main thread, then marks the launch
 * manager initialized.
 */
public final class LaunchSubscriber implements ObservableOnSubscribe<Boolean> {
    public final SoGameLaunchManager manager;

    public LaunchSubscriber(SoGameLaunchManager manager) {
        this.manager = manager;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        if (!FrogGameInfoCache.getInstance().isCacheInited()) {
            FrogGameInfoCache.getInstance().initCache();
        }
        manager.initialized = true;
        emitter.onNext(true);
        emitter.onComplete();
    }
}
