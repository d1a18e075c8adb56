/*
 * Success callback for a UI-config load. A non-null config is stored on the entry, loadState
 * becomes 2, each queued listener is called with it in insertion order and the queue is then
 * cleared. A null config sets loadState back to 0 so a later call retries.
 */
package app.minigame.config;

import com.velbeno.gifshow.minigame.tellefen.core.data.ZtGameUiConfig;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

public final class UiConfigSuccessConsumer<T> implements Consumer<ZtGameUiConfig> {

    public final UiConfigManager.UiConfigEntry entry;

    public UiConfigSuccessConsumer(UiConfigManager.UiConfigEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void accept(ZtGameUiConfig config) {
        if (config != null) {
            this.entry.config = config;
            this.entry.loadState = 2;
            Iterator iterator = this.entry.listeners.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    this.entry.listeners.clear();
                    break;
                }

                UiConfigManager.UiConfigListener listener = (UiConfigManager.UiConfigListener) iterator.next();
                listener.onUiConfigLoaded(config);
            }
        } else {
            this.entry.loadState = 0;
        }

    }
}
