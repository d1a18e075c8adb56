package gameconfig;

import androidx.lifecycle.MutableLiveData;

import gameconfigmodel.GameConfig;

/**
 * Holds the game configuration once it is loaded; config has no value before that.
 */
public final class GameConfigManager {
    public static final GameConfigManager INSTANCE = new GameConfigManager();
    public static final MutableLiveData<GameConfig> config = new MutableLiveData<>();

    private GameConfigManager() {
    }
}
