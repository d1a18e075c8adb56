package app.game.ui;

import com.kwai.frog.game.combus.log.ZtGameLog;

import java.util.Objects;

/**
 * Posted by ComponentNetwork.runGame: kind 0 starts the game once the engine and the download are
 * both done.
 */
public final class RunGameTask implements Runnable {
    public final Object target;
    public final int kind;

    public RunGameTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ComponentNetwork component = (ComponentNetwork)this.target;
                Objects.requireNonNull(component);
                ZtGameLog.d("ZtGameResDownloadComponent", "run game " + component.engineLoadState + "  " + component.downloadState);
                // The game starts only once both the engine and the download have reached state 2.
                // Whichever of the two finishes last triggers it.
                if (component.engineLoadState == 2 && component.downloadState == 2) {
                    // The flag is set before initGame runs.
                    component.resLoadDone = true;
                    component.mHost.initGame();
                }
            break;
            default:
                break;
        }
    }
}
