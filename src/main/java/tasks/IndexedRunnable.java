package tasks;

import com.velbeno.gifshow.minigame.tellefen.view.TelleFenCloseAndMoreView;

/**
 * A task posted for later, chosen by kind: kind 9 closes the game of a close-and-more capsule, as
 * its close button does, once the retain-exit dialog is gone.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            TelleFenCloseAndMoreView view = (TelleFenCloseAndMoreView) target;
            if (view.closeAndMoreListener != null) {
                view.closeAndMoreListener.onCloseClick();
            }
        }
    }
}
