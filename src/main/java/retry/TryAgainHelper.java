package retry;

import com.kwai.frog.game.ztminigame.ui.FrogLoadingView;

/**
 * The default of a loading-result listener's try-again: a listener that does not retry on its own
 * (the upgrade and disabled pages) leaves the click without effect.
 */
public final class TryAgainHelper {
    private TryAgainHelper() {
    }

    public static void handleTryAgain(FrogLoadingView.FrogLoadingResultListener listener) {
    }
}
