/*
 * Success callback for GameConfigManager's load. A non-null config is stored, state becomes 2,
 * each non-null entry in the manager's listener list is called once and the list is cleared. A
 * null result sets state back to 0 so the load can be requested again.
 */
package app.minigame.config;

import com.velbeno.gifshow.minigame.tellefen.core.data.ZtGameGlobalConfig;

import io.reactivex.functions.Consumer;

public final class GlobalConfigConsumer implements Consumer {
    public final Object manager;

    @Override
    public final void accept(Object value) {
        GameConfigManager manager = (GameConfigManager) this.manager;
        ZtGameGlobalConfig config = (ZtGameGlobalConfig) value;
        if (config != null) {
            manager.config = config;
            manager.state = 2;
            for (GameConfigManager.ConfigListener listener : manager.listeners) {
                if (listener != null) {
                    listener.onConfigLoaded(manager.config);
                }
            }
            manager.listeners.clear();
        } else {
            manager.state = 0;
        }
    }

    public GlobalConfigConsumer(Object manager, int i) {
        this.manager = manager;
    }
}
