/*
 * Reports a dialog's close-button click to the view's close-and-more listener, then posts a
 * delayed follow-up task for that view.
 */
package tellefen.ui;

import android.view.View;

import androidx.fragment.app.n;

import com.velbeno.gifshow.minigame.tellefen.view.TelleFenCloseAndMoreView;

import java.util.HashMap;

import dialog.ButtonClickListener;
import dialog.DialogPopup;
import com.velbeno.utility.Handlers;
import tasks.IndexedRunnable;

public final class CloseViewClickListener implements ButtonClickListener {
    /**
     * The host view; its listener is read anew on each click, not captured at construction.
     */
    public final TelleFenCloseAndMoreView view;

    public CloseViewClickListener(TelleFenCloseAndMoreView view) {
        this.view = view;
    }

    @Override
    public final void onButtonClick(DialogPopup dialog, View view) {
        // Without a listener, nothing is reported and no task is posted.
        if (this.view.closeAndMoreListener != null) {
            HashMap map = n.hashMapOf("button_type", "close");
            this.view.closeAndMoreListener.digDialogClick("retain_exit", map);
            IndexedRunnable task = new IndexedRunnable(this.view, 9);
            // The task runs 200 ms later through the shared handler, after the click has been
            // reported.
            Handlers.handler.postDelayed(task, 200L);
        }
    }
}
