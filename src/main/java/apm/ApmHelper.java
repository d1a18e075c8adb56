package apm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.engine.GameEngineAdapter;

/**
 * The monitors of one running game, on the engine adapter's APM; they stop while the game is in
 * the background and start again when it comes back.
 */
public class ApmHelper {
    public final GameEngineAdapter adapter;
    public final List<ApmMonitor> monitors = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Set until the first frame; a pause before it has no monitor to stop. */
    public boolean paused = true;

    public ApmHelper(GameEngineAdapter adapter) {
        this.adapter = adapter;
    }

    public void pause() {
        if (paused) {
            return;
        }
        paused = true;
        for (ApmMonitor monitor : monitors) {
            monitor.stop();
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        for (ApmMonitor monitor : monitors) {
            monitor.start(handler);
        }
    }
}
