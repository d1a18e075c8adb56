package launchdelegate;

import com.kwai.frog.game.KSFrogGameLauncherDelegate;
import com.kwai.frog.game.KSFrogLaunchParam;

import launchsource.GameLaunchSource;

/**
 * The app's launcher delegate: records when a launched game started (stage 2) or failed (stage
 * -1), after the launch itself (stage 1).
 */
public class LauncherDelegate extends KSFrogGameLauncherDelegate {

    @Override
    public void gameLauncherDidStart() {
        logStage(2);
    }

    @Override
    public void gameLauncherDidError() {
        logStage(-1);
    }

    private void logStage(int stage) {
        KSFrogLaunchParam param = frogGameLauncher == null ? null : frogGameLauncher.getKsFrogLaunchParam();
        if (param != null) {
            GameLaunchSource source = GameLaunchSource.getInstance();
            source.logLaunchStage(param.gameId, stage, source.from, 0L);
        }
    }
}
