package app.tasks;

import com.ralnetra.engine.FrogCanvasHandler;

import app.game3.FrogCanvasAdapter;

/**
 * A task queued on an executor, chosen by kind. Kind 1 resumes a canvas game when its activity
 * resumes.
 */
public final class DelayedTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // The handler may still be null when the game has not started.
            FrogCanvasHandler canvasHandler = ((FrogCanvasAdapter) target).canvasHandler;
            if (canvasHandler != null) {
                canvasHandler.onResume();
            }
        }
    }
}
