/*
 * Static hooks for adding and removing FrogLoadingView result listeners; both ignore their
 * argument and keep no state.
 */
package game.ui;

import com.kwai.frog.game.ztminigame.ui.FrogLoadingView;

public final class TryAgainHelper {

    public static void addLoadingResultListener(FrogLoadingView.FrogLoadingResultListener listener) {
    }

    public static void removeLoadingResultListener(FrogLoadingView.FrogLoadingResultListener listener) {
    }

}
