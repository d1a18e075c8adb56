package app.analytics.events;

import com.ralnetra.engine.FrogCanvasHandler;

import app.game3.FrogCanvasAdapter;

/**
 * A task queued on an executor, chosen by kind. Kind 1 brings a canvas game back after its
 * activity restarts.
 */
public final class RestartTask implements Runnable {
    public final Object target;
    public final int kind;

    public RestartTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // The handler may still be null when the game has not started.
            FrogCanvasHandler canvasHandler = ((FrogCanvasAdapter) target).canvasHandler;
            if (canvasHandler != null) {
                canvasHandler.onRestart();
            }
        }
    }
}
