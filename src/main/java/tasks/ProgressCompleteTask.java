package tasks;

import app.game.ui.ComponentNetwork;

/**
 * Posted a while after the game download reported 100 %: kind 1 marks a download that is still
 * running as done, so the back key is not held back by a finish notice that never came.
 */
public final class ProgressCompleteTask implements Runnable {
    public final Object target;
    public final int kind;

    public ProgressCompleteTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ComponentNetwork component = (ComponentNetwork) target;
            if (component.downloadState == 1) {
                component.downloadState = 2;
            }
        }
    }
}
