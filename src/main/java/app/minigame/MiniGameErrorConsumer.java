package app.minigame;

import io.reactivex.functions.Consumer;

/**
 * Handle the short link fetch failure.
 */
public final class MiniGameErrorConsumer<T> implements Consumer {
    public static final MiniGameErrorConsumer INSTANCE = new MiniGameErrorConsumer();

    @Override
    public void accept(Object obj) {
        Throwable it = (Throwable) obj;
        GameConfigManager.reportError("throwable: " + it);
    }
}
