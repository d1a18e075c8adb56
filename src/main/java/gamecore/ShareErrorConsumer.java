package gamecore;

import com.kwai.frog.game.combus.log.ZtGameLog;

import io.reactivex.functions.Consumer;

/**
 * Logs a game's share panel that failed to show.
 */
public final class ShareErrorConsumer implements Consumer<Throwable> {
    public static final ShareErrorConsumer INSTANCE = new ShareErrorConsumer();

    @Override
    public void accept(Throwable error) {
        ZtGameLog.e("ZtSybeNoProcessor", "share panel error: " + error);
    }
}
