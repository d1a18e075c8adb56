package app.minigame.config;

import app.audio.aac.PreferenceUtils;

import com.velbeno.gifshow.minigame.tellefen.core.data.ZtGameGlobalConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import schedulers.AppSchedulers;

public class GameConfigManager {
    public static GameConfigManager instance;
    public ZtGameGlobalConfig config;
    public List<ConfigListener> listeners = new ArrayList<>();
    // 0 = idle, 1 = loading, 2 = loaded
    public int state;

    public static GameConfigManager getInstance() {
        if (instance == null) {
            synchronized (GameConfigManager.class) {
                instance = new GameConfigManager();
            }
        }
        return instance;
    }

    /**
     * A load starts only from idle. Calls made while loading, or after a success, start no new load;
     * the listener is kept, or is given the loaded config at once.
     * The fetch runs on IO, and the result is handled on the main scheduler, where state changes.
     */
    public void requestConfig(ConfigListener listener) {
        if (state == 2) {
            if (listener != null) {
                listener.onConfigLoaded(config);
            }
            return;
        }
        if (listener != null) {
            listeners.add(listener);
        }
        if (state != 0) {
            return;
        }
        state = 1;
        Observable.create(PreferenceUtils.globalConfigSource)
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.MAIN)
                .subscribe(new GlobalConfigConsumer(this, 0), new ConfigErrorConsumer(this, 0));
    }

    public interface ConfigListener {
        void onConfigLoaded(ZtGameGlobalConfig ztGameGlobalConfig);
    }
}
