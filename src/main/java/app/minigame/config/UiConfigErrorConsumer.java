/*
 * Error callback for a UI-config load: it resets the entry's loadState to 0 so the next
 * loadUiConfig call starts a new load, and logs the message or a fallback text.
 */
package app.minigame.config;

import com.kwai.frog.game.combus.log.ZtGameLog;

import io.reactivex.functions.Consumer;

public final class UiConfigErrorConsumer<T> implements Consumer<Throwable> {

    public final UiConfigManager.UiConfigEntry entry;

    public UiConfigErrorConsumer(UiConfigManager.UiConfigEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void accept(Throwable it) {
        this.entry.loadState = 0;
        String message = it.getMessage();
        ZtGameLog.e("ZtGameUiConfigManager", message != null ? message : "load game ui config error");
    }
}
