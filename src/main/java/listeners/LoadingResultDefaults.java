package listeners;

import com.kwai.frog.game.ztminigame.ui.FrogLoadingView;

/**
 * The default of a loading-result listener's update click: a loading page that offers no update
 * leaves the click without effect.
 */
public final class LoadingResultDefaults {
    private LoadingResultDefaults() {
    }

    public static void onUpdateClick(FrogLoadingView.FrogLoadingResultListener listener) {
    }
}
